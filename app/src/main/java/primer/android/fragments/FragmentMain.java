/*
 * Converts amounts between two linked text fields using the rate in cambio. The rate starts at a
 * built-in default and is replaced by the value leerDato finds in private storage. A background
 * thread then downloads a fresh quote, saves it through escribirDato and posts a label refresh to
 * the UI thread. Each watcher acts only while its own field has focus, so writing into the other
 * field does not start the reverse conversion.
 */
package primer.android.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fentalia.lib.ads.object.AdViewFentalia;
import com.fentalia.lib.ads.object.InterstitialAdFentalia;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Random;

import primer.android.R;

public class FragmentMain extends Fragment {

	private View view;
	/**
	 * Dollars per euro, as the label shows it; written by both the UI thread and the download
	 * thread.
	 */
	double cambio = 1.34330000;
	boolean moneda = true;
	File file;
	String palabra;
	double cantidad = 0;
    private Random random_number;

    private AdViewFentalia adViewFentalia;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_main, container, false);
        final EditText edit = (EditText) view.findViewById(R.id.editText1);
        final EditText editText = (EditText) view.findViewById(R.id.editText2);
        final TextView text = (TextView) view.findViewById(R.id.textView2);
        adViewFentalia = new AdViewFentalia(view, getActivity());

        random_number = new Random();

        // Shows an interstitial on about one view creation in four, since nextInt(4) yields 0 to
        // 3.
        if(random_number.nextInt(4) == 1)
            if (isAdded()) {
                new InterstitialAdFentalia(getActivity());
            }

		// Buscaremos el cambio
		leerDato();

		TextWatcher watcherEdit = new TextWatcher() {

			public void afterTextChanged(Editable arg0) {

				if (edit.isFocused()) {
					if (edit.getText().toString().length() > 0) {
						// A lone leading point, such as typing ".", is rewritten as "0." with the
						// cursor at index 2, so Double.valueOf gets a parseable number.
						if (edit.getText().toString().charAt(0) == '.') {
							edit.setText(edit.getText().toString()
									.replace(".", "0."));
							edit.setSelection(2);
						}
						// Example with cambio 1.3433: typing 10 here sets cantidad to 10 and the
						// other field to conversion(10 / 1.3433), which formats 7.44437 as 7.444.
						cantidad = Double
								.valueOf((edit.getText().toString()));
					}
					editText.setText(edit.length() == 0 ? "" : limitarPunto(""
							+ conversion(cantidad / cambio)));
				}
			}

			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {

			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

		};
		TextWatcher watcherEditText = new TextWatcher() {

			public void afterTextChanged(Editable arg0) {

				if (editText.isFocused()) {
					if (editText.getText().toString().length() > 0) {
						if (editText.getText().toString().charAt(0) == '.') {
							editText.setText(editText.getText().toString()
									.replace(".", "0."));
							editText.setSelection(2);
						}
						cantidad = Double.valueOf(editText.getText()
								.toString());
					}

					// Reverse direction: the value is multiplied by cambio, so 10 becomes 13.433.
					edit.setText(editText.length() == 0 ? "" : limitarPunto("" + conversion(cantidad * cambio)));
				}
			}

			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {

			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

		};

		Thread th1 = new Thread(new Runnable() {

			@Override
			public void run() {
				try {

					OkHttpClient client = new OkHttpClient();
					Request request = new Request.Builder().url(
							"http://download.finance.yahoo.com/d/quotes.csv?s="
									+ "eurusd" + "=" + "X"
									+"&f=l1&e=.cs").build();
                    Response response = client.newCall(request).execute();

					// The response body is expected to be just the numeric quote; any network or
					// parse exception leaves cambio unchanged.
					cambio = Double.parseDouble(response.body().string());

				} catch (Exception e) {

				}
				escribirDato(String.valueOf(cambio));
				// Views may only be touched on the UI thread, so the label update is posted to it.
				text.post(new Runnable() {

					@Override
					public void run() {
						// Math.rint(cambio * 10000) / 10000 keeps four decimals, e.g. 1.123456
						// shows as 1.1235.
						text.setText("1€ = " + String.valueOf(Math.rint(cambio * 10000) / 10000) + " $");
					}
				});
			}

		});
		th1.start();

		text.setText("1€ = " + String.valueOf(Math.rint(cambio * 10000) / 10000) + " $");

		edit.addTextChangedListener(watcherEdit);
		editText.addTextChangedListener(watcherEditText);
        return view;
    }



	/**
	 * Formats with at most three decimals, no trailing zeros and no grouping, e.g. 1234.5678 gives
	 * 1234.568 and 2.5 gives 2.5; the separator is forced to '.' so the text stays readable by
	 * Double.valueOf whatever the device locale.
	 */
	public String conversion(double valor) {
		DecimalFormatSymbols simbol = DecimalFormatSymbols.getInstance();
		simbol.setDecimalSeparator('.');
		DecimalFormat num = new DecimalFormat("###.###", simbol);
		return "" + num.format(valor);

	}

	/**
	 * Acts only on strings of 15 or more characters whose character at index 14 is a point; every
	 * point is then removed, otherwise the string comes back as is.
	 */
	public String limitarPunto(String numero) {
		if (numero.length() >= 15) {
			if (numero.charAt(14) == '.') {
				numero = numero.replace(".", "");
			}
		}
		return numero;
	}

	// Guardo el dato del cambio del euro al dolar
	public void escribirDato(String cambio) {
		try {
			FileOutputStream fos = getActivity().openFileOutput("cifra",
					getActivity().MODE_PRIVATE);
			fos.write(cambio.getBytes());
			fos.close();
		} catch (Exception e) {
            Log.e("Ficheros",
					"Error al escribir fichero a memoria interna");
		}
	}

	// Leo el dato del cambio guardado en memoria interna
	public void leerDato() {
		BufferedReader fin;
		try {
			file = getActivity().getFileStreamPath("cifra");
			if (file.exists()) {
				fin = new BufferedReader(new InputStreamReader(getActivity()
						.openFileInput("cifra")));
				StringBuffer stringBuffer = new StringBuffer();
				String inputString;
				while ((inputString = fin.readLine()) != null) {
					stringBuffer.append(inputString + "\n");
				}
				fin.close();
				// Each line gets a trailing newline, which Double.valueOf ignores as surrounding
				// whitespace; a missing file or any read or parse error leaves cambio as it was.
				cambio = Double.valueOf(stringBuffer.toString());
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

    @Override
    public void onPause() {
        if(adViewFentalia != null)
            adViewFentalia.getAdView().pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        if(adViewFentalia != null)
            adViewFentalia.getAdView().resume();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if(adViewFentalia != null)
            adViewFentalia.getAdView().destroy();
        super.onDestroyView();
    }
}
