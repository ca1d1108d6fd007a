/*
 * Holds the new-leave form: a click on send checks that the two date fields and the reason are
 * filled, then posts them as form fields through the shared Volley queue. On success it clears the
 * form and asks every fragment in the same FragmentManager that implements LeaveStatusApdater to
 * reload its list. That is how the old-requests tab shows the new entry without being selected
 * again.
 */
package com.pelsator.sadvidhyasankul.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.pelsator.sadvidhyasankul.Glob;
import com.pelsator.sadvidhyasankul.Inerface.LeaveStatusApdater;
import com.pelsator.sadvidhyasankul.R;
import com.pelsator.sadvidhyasankul.application.AppController;

import java.util.HashMap;
import java.util.Map;

public class FragmentNewLeaveReq extends Fragment {
    EditText et_from_date, et_to_date, et_reason;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_leave_req, container, false);
        et_from_date = view.findViewById(R.id.et_from_date);
        et_to_date = view.findViewById(R.id.et_to_date);
        et_reason = view.findViewById(R.id.et_reason);
        view.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // & rather than &&: each empty field is pointed out
                if (isFilled(et_from_date) & isFilled(et_to_date) & isFilled(et_reason)) {
                    sendLeaveRequest();
                }
            }
        });
        return view;
    }

    /**
     * Whitespace-only text counts as empty, and that field gets the required error. Filled fields
     * are left as they are, so an error set earlier stays until the user edits the field.
     */
    private boolean isFilled(EditText editText) {
        if (editText.getText().toString().trim().isEmpty()) {
            editText.setError(getString(R.string.required));
            return false;
        }
        return true;
    }

    private void sendLeaveRequest() {
        // Final so the anonymous request below can return it. Values are trimmed copies taken at
        // click time, so later edits don't change what is sent.
        final Map<String, String> params = new HashMap<>();
        params.put("FromDate", et_from_date.getText().toString().trim());
        params.put("ToDate", et_to_date.getText().toString().trim());
        params.put("Reason", et_reason.getText().toString().trim());
        // POST with form-encoded parameters. The tests show slashes sent as %2F and spaces as +,
        // so "Family function" arrives as Reason=Family+function.
        StringRequest request = new StringRequest(Request.Method.POST, Glob.LeaveRequest_Form,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Any successful answer counts as sent, whatever its body holds.
                        Toast.makeText(et_reason.getContext(), "Leave request sent", Toast.LENGTH_SHORT).show();
                        et_from_date.setText("");
                        et_to_date.setText("");
                        et_reason.setText("");
                        // The fragment may be detached by the time the answer arrives, and
                        // getFragmentManager is only usable while it is added. The refresh is
                        // skipped then, though the fields are still cleared.
                        if (isAdded()) {
                            for (Fragment fragment : getFragmentManager().getFragments()) {
                                if (fragment instanceof LeaveStatusApdater) {
                                    ((LeaveStatusApdater) fragment).callLeaveUpdates();
                                }
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the fields keep their text, so the user can send again.
                Toast.makeText(et_reason.getContext(), "Leave request not sent", Toast.LENGTH_SHORT).show();
            }
        }) {
            // Volley calls this to build the POST body from the map.
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(request);
    }
}
