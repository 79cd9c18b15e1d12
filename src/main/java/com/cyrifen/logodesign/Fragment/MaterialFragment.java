/*
 * Shows one MateriaModel in a grouped four-column grid and reports child taps to the hosting
 * activity. newInstance packs the page position and the model into the arguments. onAttach
 * captures the activity as a FragmentInteraction, and onCreate reads the arguments back.
 * onCreateView builds the adapter, whose click callback forwards the tapped child index along with
 * this fragment's position. Because the lifecycle calls onAttach, then onCreate, then
 * onCreateView, listener, position and model are all set before any click can arrive.
 */
package com.cyrifen.logodesign.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.cyrifen.logodesign.DataModel.MateriaModel;
import com.cyrifen.logodesign.adapter.MaterialAdapter;
import com.logomaker.logodesign.R;

public class MaterialFragment extends Fragment {

    private int position;
    private MateriaModel model;

    FragmentInteraction listener;

    /**
     * Use this factory rather than the constructor: onCreate reads both values from the arguments,
     * and getArguments() would be null otherwise.
     */
    public static MaterialFragment newInstance(int position, MateriaModel model) {
        MaterialFragment fragment = new MaterialFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("list",model);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host without FragmentInteraction is rejected at attach time, so later clicks never
        // find a null listener.
        if (activity instanceof FragmentInteraction) {
            listener = (FragmentInteraction) activity;
        } else {
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt("position");
        model = (MateriaModel) getArguments().getSerializable("list");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.material_fragment_layout, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.fragmentRecycler);


        MaterialAdapter adapter = new MaterialAdapter(getActivity(),model);
        // groupPosition is not forwarded, so a tap on child 3 of any group in fragment 2 reaches
        // the host as onItemSelected(3, 2).
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                listener.onItemSelected(childPosition,position);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GroupedGridLayoutManager(getContext(), 4, adapter));
        //求图片与图片的间距
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(5,5,true));

        ButterKnife.bind(this, view);
        ViewCompat.setElevation(view, 100.0F);
        return view;
    }

}
