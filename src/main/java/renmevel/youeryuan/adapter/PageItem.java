/*
 * Holds a mutable count and label, plus the MainGridViewAdapter passed at construction, which is
 * final and cannot be replaced afterwards.
 */
package renmevel.youeryuan.adapter;

import java.io.Serializable;

public class PageItem implements Serializable{
	private int count;
	private String label;
	final MainGridViewAdapter owner;
	
	public PageItem(MainGridViewAdapter owner){
		this.owner = owner;
	}
	
	public int getCount(){
		return count;
	}
	
	public void setCount(int count){
		this.count = count;
	}

	public void setLabel(String label){
		this.label = label;
	}
	
	public String getLabel(){
		return label;
	}
}
