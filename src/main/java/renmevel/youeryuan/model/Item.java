/*
 * Describes one local image from the device media store. It is Serializable so it can travel
 * inside a Group between screens. The numbers are primitives, so unset ids read as 0 and an unset
 * size as 0.0, never null.
 */
package renmevel.youeryuan.model;

import java.io.Serializable;

/**
 * 本地相册中的一张图片（见 MainSnapshotSelectPicLocalActivity）：id 为媒体库 id，detail 为文件名，
 * label 为文件路径，price 为大小（KB），quantity 为所在相册 id，note 为所在相册名。
 */
public class Item implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String detail;
	private String label;
	/**
	 * Size in KB as a double; for example, a 1536-byte file gives 1.5.
	 */
	private double price;
	private int quantity;
	private String note;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setNote(String note) {
		this.note = note;
	}
}
