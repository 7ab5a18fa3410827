/*
 * Shows a list of typefaces and applies the tapped one to the activity's text view. The list is
 * built once from QKApplication.TYPE_FACES, with each row storing its own index. A click marks
 * that row in the adapter and passes the stored index to setSpanTypeFace.
 */
package com.cydarex.demo.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cydarex.demo.QKApplication;
import com.cydarex.demo.R;
import com.cydarex.demo.bean.CgTextStyleBean;
import com.cydarex.demo.ui.BaseFragment;
import com.cydarex.demo.ui.adapter.CgTextTypeFaceListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CGTextTypeFaceFragment extends BaseFragment {

    private CreateCGTextStyleActivity activity;

    CgTextTypeFaceListAdapter adapter;

    private ListView lvTypeFace;
    private List<CgTextStyleBean> styleData = new ArrayList<CgTextStyleBean>();

    @Override
    public View onPreCreateView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_cg_text_type_face, container);
        lvTypeFace = (ListView) view.findViewById(R.id.lv_type_face);
        return view;
    }

    @Override
    protected void onPostActivityCreated() {
        activity = (CreateCGTextStyleActivity) getActivity();
        this.adapter = new CgTextTypeFaceListAdapter(getActivity());
        lvTypeFace.setAdapter(adapter);

        init();

        // The adapter is attached to the list before init fills styleData, and refreshData then
        // hands it the filled list.
        adapter.refreshData(styleData);

        lvTypeFace.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setMSelected(position);
                adapter.notifyDataSetChanged();
                // The stored typeface index equals the row position, since init stores i at
                // position i.
                activity.getTextViewCustom().setSpanTypeFace(styleData.get(position).getTextTypeFace());
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    private void init() {
        // The bound is inclusive, so the list has one more row than TYPE_FACES has entries,
        // numbered 0 to TYPE_FACES.length.
        for (int i = 0; i <= QKApplication.TYPE_FACES.length; i++) {
            CgTextStyleBean styleBeanTypeFace = new CgTextStyleBean();
            styleBeanTypeFace.setTextTypeFace(i);
            styleData.add(styleBeanTypeFace);
        }
    }
}
