/*
 * A fragment that shows one film's details. onCreateView inflates the layout and attaches a banner
 * ad. The host then calls setData to fill the cover, title, director, running time, release date,
 * rating and synopsis. The pause, resume and view-destroy callbacks are passed on to the banner's
 * AdView so it follows the fragment's lifecycle.
 */
package com.fentalia.lib.films.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fentalia.lib.R;
import com.fentalia.lib.ads.object.AdViewFentalia;
import com.squareup.picasso.Picasso;

public class DescriptionEN extends Fragment {

	/**
	 * This is set only in onCreateView, so setData cannot run before the view exists.
	 */
	private View view;
	private AdViewFentalia adViewFentalia;
	private Button button;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.layout_description_en, container, false);
		adViewFentalia = new AdViewFentalia(view,getActivity());
		return view;
	}

	/**
	 * This must be called after onCreateView, because every lookup goes through view. The button
	 * field is also set here, so getButton returns null until setData has run.
	 */
	public void setData(String photo, String title, String director,
			int time, String date, int rating, String sinopsis) {
		ImageView portada = (ImageView) view
				.findViewById(R.id.vista_imagen);
		TextView texto = (TextView) view
				.findViewById(R.id.texto_titulo);
		TextView texto_director = (TextView) view
				.findViewById(R.id.texto_director);
		TextView texto_duracion = (TextView) view
				.findViewById(R.id.texto_minutos);
		TextView texto_fecha = (TextView) view
				.findViewById(R.id.texto_fecha);
		TextView texto_sinopsis = (TextView) view
				.findViewById(R.id.sinopsis);
		RatingBar bar_puntuacion = (RatingBar) view
				.findViewById(R.id.puntos);
		TextView texto_bsd = (TextView) this.view
				.findViewById(R.id.texto_bsd);
		button = (Button) this.view
				.findViewById(R.id.boton_pelicula);
		
		texto.setText(title);
		texto_director.setText("DIRECTOR: " + director);
		texto_duracion.setText(time + " min");
		// Only the first ten characters of date are shown. A date string shorter than ten
		// characters throws StringIndexOutOfBoundsException.
		texto_fecha.setText("Fecha estreno: " + date.substring(0, 10));
		bar_puntuacion.setRating(rating);
		texto_sinopsis.setText(sinopsis);
		// Picasso fetches the photo asynchronously, scales it to 140 by 200 pixels and puts it
		// into the cover view when it arrives.
		Picasso.with(getActivity()).load(photo).resize(140, 200)
				.into(portada);
	}

	public AdViewFentalia getAdViewFentalia() {
		return adViewFentalia;
	}

	public Button getButton() {
		return button;
	}

	@Override
	public void onPause() {
		// The banner exists only if onCreateView ran with a non-null activity; otherwise getAdView
		// is null here.
		adViewFentalia.getAdView().pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		adViewFentalia.getAdView().resume();
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		adViewFentalia.getAdView().destroy();
		super.onDestroyView();
	}

}
