/*
 * Type-ahead search over a list of names, each paired with an id. After onCreateView, the host
 * supplies the data through setObjectSearches and the target activity through setaClass, then
 * calls setView to wire the listeners. Each text change rebuilds objectFound and installs a new
 * adapter on the list. The adapter and the click listener both read objectFound by position, so a
 * tapped row maps straight to its result. Tapping a row starts the target activity and passes the
 * row's id as the "id" extra.
 */
package com.fentalia.lib.fragment.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fentalia.lib.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class SearchBasicFragment extends Fragment {

	/**
	 * objectSearches is the full source list. objectFound holds the current results and is
	 * replaced by every search.
	 */
	private ArrayList<objectSearch> objectSearches, objectFound;
	private Class aClass;
	private View view;
	private EditText editText;
	private ListView listView;
	private AdapterView.OnItemClickListener onItemClickListener;
	/**
	 * The locale is captured when the fragment is created. It lowercases both the names and the
	 * query, so matching ignores case.
	 */
	private Locale loc = Locale.getDefault();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_search_basic, container, false);
		return view;
	}
	
	/**
	 * view is set in onCreateView, so this must run after it. The list shows nothing until the
	 * first text change, because no adapter is set before then.
	 */
	public void setView(){
		listView = (ListView) view.findViewById(R.id.search_basic_listview);
		editText = (EditText) view.findViewById(R.id.search_basic_edittext);
		
		onItemClickListener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent intent = new Intent(getActivity(), aClass);
                // position indexes objectFound, which is the list behind the adapter currently on
                // the ListView.
                intent.putExtra("id", objectFound.get(position).getId());
                startActivity(intent);
            }

        };
        listView.setOnItemClickListener(onItemClickListener);

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence str, int arg1, int arg2,
                                      int arg3) {
                // This fires on every edit, deletions included. An empty query matches every name,
                // because any string starts with the empty string.
                listarResultados(str.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }

        });
	}
	
	/**
	 * Builds the results in two passes that each keep source order: first the names that start
	 * with the query, then the names that contain it elsewhere. For example, with the query "an"
	 * over "anchor", "banana" and "cherry", the first pass gives anchor, the second gives banana,
	 * and cherry is left out.
	 */
	public void listarResultados(String palabra) {
        objectFound = new ArrayList<objectSearch>();
        int id;
        String name;
        objectSearch object;
        // With no source list set, objectFound stays empty and the list shows no rows.
        if (objectSearches != null) {
            for (
                    Iterator<objectSearch> iterator = objectSearches.iterator();
                    iterator.hasNext(); ) {
                object = iterator.next();
                id = object.getId();
                name = object.getName();
                if (name.toLowerCase(loc).startsWith(palabra.toLowerCase(loc))) {
                    objectFound.add(new objectSearch(name, id));
                }
            }
            for (
                    Iterator<objectSearch> iterator = objectSearches.iterator();
                    iterator.hasNext(); ) {
                object = iterator.next();
                id = object.getId();
                name = object.getName();
                // The startsWith exclusion stops names already taken by the first pass from being
                // added a second time.
                if (name.toLowerCase(loc).contains(palabra.toLowerCase(loc))
                        && !name.toLowerCase(loc).startsWith(palabra.toLowerCase(loc))) {
                    objectFound.add(new objectSearch(name, id));
                }
            }
        }
        // Posting to the UI thread lets this be called from a background thread. When called from
        // onTextChanged it is already on the UI thread, so the Runnable runs at once.
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                listView.setAdapter(new searchAdapter(getActivity()));
            }
        });
    }
	
	public void setaClass(Class aClass) {
		this.aClass = aClass;
	}

	public void setObjectSearches(ArrayList<objectSearch> objectSearches) {
		this.objectSearches = objectSearches;
	}
	
	public static class objectSearch {

		/* Objeto de búsqueda. Nos permitirá mostrar el nombre y guardar el id
		* para llamar a la actividad correspondiente.
		*/

		private String name;
		private int id;

		public objectSearch(String name, int id) {
			this.name = name;
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public int getId() {
			return id;
		}
	}
	
	/**
	 * Reads the outer objectFound directly and keeps no copy. Row count, items and text all follow
	 * whatever list that field references.
	 */
	public class searchAdapter extends BaseAdapter {

		public LayoutInflater inflater;

		public View getView(int position, View convertView, ViewGroup parent) {

			View vi = convertView;
			// A recycled row is reused as it is, and only its text is replaced.
			if (convertView == null)
				vi = inflater.inflate(R.layout.photo_text_listview_item, null);

			TextView text = (TextView) vi.findViewById(R.id.text_item);
			text.setText(objectFound.get(position).getName());

			return vi;
		}

		public searchAdapter(Activity activity) {
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() {
			return objectFound.size();
		}

		public Object getItem(int position) {
			return objectFound.get(position);
		}

		public long getItemId(int position) {
			return position;
		}
	}


}
