/*
 * Holds one collapsible section for two different pages, each of which uses its own subset of
 * fields. Fields a page does not use keep their defaults: null for the lists and the owner, false
 * for the flags.
 */
package renmevel.youeryuan.model;

import java.util.List;

import com.xd.bean.AccountInfo2;
import com.xd.bean.ProfileRecord;

/**
 * 家园联系册中可折叠列表的一组（一个学期或一段日期）。
 * 历史页用 title、visible（已有学期评估）、owner（学期评估）与 items（周期点评）；
 * 家园页用 title（学期名）、expanded 与 profiles（家园记录）。
 */
public class Section {

	private String title;
	private boolean visible;
	private boolean expanded;
	private AccountInfo2 owner;
	/**
	 * items and profiles are stored by reference, so later changes to the list that was passed in
	 * show through this section.
	 */
	private List<ProfileRecord> items;
	private List<Profile> profiles;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public AccountInfo2 getOwner() {
		return owner;
	}

	public void setOwner(AccountInfo2 owner) {
		this.owner = owner;
	}

	public List<ProfileRecord> getItems() {
		return items;
	}

	public void setItems(List<ProfileRecord> items) {
		this.items = items;
	}

	public List<Profile> getProfiles() {
		return profiles;
	}

	public void setProfiles(List<Profile> profiles) {
		this.profiles = profiles;
	}
}
