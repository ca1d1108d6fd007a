/*
 * Lists earlier leave requests, each row showing a date range, a reason and a status.
 * callLeaveUpdates fetches a JSON object from the shared Volley queue and refills the one list the
 * SimpleAdapter reads from. It runs when the view is created and again whenever
 * FragmentNewLeaveReq reports a sent request through LeaveStatusApdater.
 */
package com.pelsator.sadvidhyasankul.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.pelsator.sadvidhyasankul.Glob;
import com.pelsator.sadvidhyasankul.Inerface.LeaveStatusApdater;
import com.pelsator.sadvidhyasankul.R;
import com.pelsator.sadvidhyasankul.application.AppController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentOldLeaveReq extends Fragment implements LeaveStatusApdater {
    ListView lv_leave;
    SimpleAdapter adapter;
    /**
     * The same list instance is given to the adapter, so it is refilled in place and never
     * replaced; a new list would leave the adapter showing the old one.
     */
    final List<Map<String, String>> leaves = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_old_leave_req, container, false);
        lv_leave = view.findViewById(R.id.lv_leave);
        // Maps the row keys Dates, Reason and Status onto the three TextViews of row_leave, by
        // matching position in the two arrays.
        adapter = new SimpleAdapter(getActivity(), leaves, R.layout.row_leave,
                new String[]{"Dates", "Reason", "Status"},
                new int[]{R.id.tv_dates, R.id.tv_reason, R.id.tv_status});
        lv_leave.setAdapter(adapter);
        callLeaveUpdates();
        return view;
    }

    @Override
    public void callLeaveUpdates() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Glob.GetLeave_Result, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Throws when the answer has no "Leave" array; this happens before the
                            // clear, so the previous rows stay shown.
                            JSONArray array = response.getJSONArray("Leave");
                            leaves.clear();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject leave = array.getJSONObject(i);
                                Map<String, String> row = new HashMap<>();
                                // FromDate X and ToDate Y become "X - Y", with a spaced hyphen
                                // between the two.
                                row.put("Dates", leave.getString("FromDate") + " - " + leave.getString("ToDate"));
                                row.put("Reason", leave.getString("Reason"));
                                row.put("Status", leave.getString("Status"));
                                leaves.add(row);
                            }
                            // The adapter is only told once all rows are added, so the list
                            // redraws once per answer.
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            // A missing field in any entry ends parsing here and shows the
                            // exception's message.
                            Toast.makeText(lv_leave.getContext(), "Json parsing error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(lv_leave.getContext(), "Leave requests not loaded", Toast.LENGTH_SHORT).show();
            }
        });
        AppController.getInstance().addToRequestQueue(request);
    }
}
