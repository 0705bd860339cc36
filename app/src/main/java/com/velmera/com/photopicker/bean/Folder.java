package com.velmera.com.photopicker.bean;

import java.util.List;

public class Folder {
	public String name;
	public String path;
	public Image cover;
	public  boolean isAll =false;
	public List<Image> images;

	public Folder() {

	}
	public  Folder(boolean isAll){
		this.isAll = isAll;
	}
	/**
	 * Folders are equal when their paths match, ignoring case. Other types fall back to identity.
	 * A null argument or null path throws.
	 */
	@Override
	public boolean equals(Object o) {
		try {
			Folder other = (Folder) o;
			return this.path.equalsIgnoreCase(other.path);
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
		return super.equals(o);
	}

}
