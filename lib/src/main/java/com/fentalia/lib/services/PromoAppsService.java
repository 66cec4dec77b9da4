/*
 * Retrofit interface: listApps sends GET /promo_apps against the configured endpoint and returns
 * the parsed list, or the failure, through the callback.
 */
package com.fentalia.lib.services;

import com.fentalia.lib.models.fentalia.PromoApps;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;

public interface PromoAppsService {

	@GET("/promo_apps")
	void listApps(Callback<List<PromoApps>> callback);

}
