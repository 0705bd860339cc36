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
	 * A null argument is never equal; a folder with a null path is equal only to itself.
	 */
	@Override
	public boolean equals(Object o) {
		try {
			Folder other = (Folder) o;
			if (other == null || this.path == null) return this == other;
			return this.path.equalsIgnoreCase(other.path);
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
		return super.equals(o);
	}

}
