/*
 * One entry of PromoAppsService's list: package, Spanish and English names, image and link,
 * readable only through getters.
 */
package com.fentalia.lib.models.fentalia;

public class PromoApps {

	private String pack;
	private String nameEs;
	private String nameEn;
	private String img;
	private String url;

	public String getPack() {
		return pack;
	}

	public String getNameEs() {
		return nameEs;
	}

	public String getNameEn() {
		return nameEn;
	}

	public String getImg() {
		return img;
	}

	public String getUrl() {
		return url;
	}

}
