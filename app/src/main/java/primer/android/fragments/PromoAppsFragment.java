/*
 * Shows a grid of promoted apps fetched from a REST endpoint and opens an app's link when its tile
 * is tapped. onCreateView starts the asynchronous load before the parent builds the view. The
 * callback drops the running app by package name, then setData turns the remaining entries into
 * grid items and a click listener. Both callbacks return early once the fragment is detached,
 * since they need getActivity and its resources.
 */
package primer.android.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.fentalia.lib.gridviews.PhotoTextGridview;
import com.fentalia.lib.gridviews.interfaces.InternetGridView;
import com.fentalia.lib.models.fentalia.PromoApps;
import com.fentalia.lib.services.PromoAppsService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import primer.android.R;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PromoAppsFragment extends PhotoTextGridview implements InternetGridView {
    private List<PromoApps> listaPromoAppses;
    private AdapterView.OnItemClickListener onItemClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loadData();
        setSquare(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void loadData(){
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(getResources().getString(R.string.promo_apps_endpoint))
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .build();

        final PromoAppsService promoAppsService = restAdapter.create(PromoAppsService.class);
        Callback<List<PromoApps>> callback = new Callback<List<PromoApps>>() {
            @Override
            public void success(List<PromoApps> promoAppses, Response response) {
                if(!isAdded()) return;
                if(promoAppses != null){
                    listaPromoAppses = new ArrayList<PromoApps>();
                    // Keeps every entry whose package differs from this app's, so the app never
                    // lists itself.
                    for(PromoApps promoApp : promoAppses)
                        if(!promoApp.getPack().equals(getActivity().getPackageName()))
                            listaPromoAppses.add(promoApp);
                    setData();
                }else{
                    // A null list is treated as a connection error and only toasted; setData is
                    // not called.
                    Toast.makeText(getActivity(), getResources().getString(R.string.error_connection), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if(!isAdded()) return;
                // Passes this fragment, as the InternetGridView, to the parent's error display.
                showError(PromoAppsFragment.this);
            }
        };
        promoAppsService.listApps(callback);
    }

    @Override
    protected void setData() {
        infos = new ArrayList<Info>();
        for (PromoApps promoApps : listaPromoAppses) {
            String name ;
            // Devices whose language has the ISO 639-2 code spa get the Spanish name; every other
            // locale gets the English one.
            if(Locale.getDefault().getISO3Language().equals("spa")) name = promoApps.getNameEs() ;
            else name = promoApps.getNameEn() ;
            infos.add(new Info(name, promoApps.getImg()));
        }

        onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(listaPromoAppses.get(i).getUrl()));
                startActivity(intent);
            }
        };

        setOnClickListener(onItemClickListener);
        super.setData();
    }

}
