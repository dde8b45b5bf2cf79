/*
 * Shows the host activity's collection list in a vertical RecyclerView and opens a tapped image in
 * the preview screen. onCreate reads the list once from MyCollectionActivity. onCreateView hands
 * that same list to an anonymous MyCollectionAdapter, whose click hook builds the preview intent,
 * so the fragment must be attached to that activity before onCreate runs.
 */
package com.galnotor.logomaker.art;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnotor.logomaker.FinalImagePreviewActivity;
import com.galnotor.logomaker.MyCollectionActivity;

import java.util.List;

import logoesport.maker.yadesign.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class CollectionFragment extends Fragment {

	/**
	 * Mixed list of saved image paths and loaded native ads, held by reference and shared with the
	 * activity and the adapter.
	 */
	private List<Object> collectionItems;

	public CollectionFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// The cast throws ClassCastException unless getActivity() returns a MyCollectionActivity.
		collectionItems = ((MyCollectionActivity)getActivity()).getMenuItems();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.fragment_recycler_view, container, false);
		RecyclerView recyclerView = v.findViewById(R.id.recycler_view);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// The adapter is abstract; this subclass supplies the tap behaviour and forwards the
		// content Uri and file path that the adapter resolved.
		MyCollectionAdapter adapter = new MyCollectionAdapter(getActivity(), collectionItems) {
			@Override
			public void onImageClicked(Uri uri, Drawable drawable, String imagePath) {
				Intent intent = new Intent(CollectionFragment.this.getContext(), FinalImagePreviewActivity.class);
				intent.putExtra("extra_uri", uri);
				intent.putExtra("extra_path", imagePath);
				intent.putExtra("preview_only", false);
				CollectionFragment.this.startActivity(intent);
			}
		};
		recyclerView.setAdapter(adapter);
		return v;
	}

}
