/*
 * Shows a form for adding or editing one body measurement, stored as a Parse "UserStat" object,
 * inside DateItemsActivity. onCreateView inflates the layout and loads a banner ad. It then either
 * takes the stat object the activity already holds (edit) or builds a new one for the activity's
 * photo date, owned by the current user (add). The type spinner swaps the unit list through
 * setUnitSpinner and writes its index into the object, and the unit spinner writes its own index.
 * The save button copies the typed value and saves in the background; on success it flags the
 * activity to refresh stats and pops the back stack.
 */
package uk.co.eltanex.snaptrack;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.amazon.device.ads.AdLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.parse.ParseACL;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.util.Date;

public class StatFragment extends Fragment {
    AdLayout adView;
    AdView admobAdView;
    Button btn_Save;
    Context context;
    /**
     * Defaults to the current time and is replaced by the activity's date when the activity has
     * one.
     */
    Date photoDate = new Date();
    Spinner spinner;
    Spinner spinnerUnit;
    ParseObject statObject;
    EditText statValue;
    View v;
    /**
     * The position in this array is what gets stored as "statType", so its order must match the
     * cases in setUnitSpinner and the records already saved; reordering would change what existing
     * records mean.
     */
    static String[] statType = {"Weight", "Waist", "Height", "Hips", "Neck", "Bust", "Dress Size", "Trouser Waist", "Trouser Leg", "Shirt Size", "Blouse Size", "Bra Size", "Bra Cup", "T-Shirt Size", "Underwear Size", "Thighs", "Calves", "Upper Arm", "Forearm", "Shoulders", "Inside Leg", "Age"};
    /**
     * "statUnit" stores an index into whichever of these unit arrays setUnitSpinner chose for the
     * current type, not the unit text itself.
     */
    static String[] weightUnits = {"kg", "lbs", "-"};
    static String[] lengthUnits = {"cm", "in", "-"};
    static String[] sizeUnits = {"XS", "S", "M", "L", "XL"};
    static String[] braUnits = {"cup"};
    static String[] miscUnits = {"-"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        ((DateItemsActivity) getActivity()).hideMenuOptions();
        ((DateItemsActivity) getActivity()).showStatMenu();
        this.v = inflater.inflate(R.layout.fragment_stat, parent, false);
        this.context = parent.getContext();
        this.admobAdView = (AdView) this.v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        this.admobAdView.loadAd(adRequest);
        if (((DateItemsActivity) getActivity()).getPhotoDate() != null) {
            this.photoDate = ((DateItemsActivity) getActivity()).getPhotoDate();
        }
        this.spinner = (Spinner) this.v.findViewById(R.id.type_spinner);
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this.context, android.R.layout.simple_spinner_dropdown_item, statType);
        this.spinner.setAdapter(spinnerArrayAdapter);
        this.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Replacing the unit adapter drops the previous unit choice, so the unit spinner
                // starts again from its first entry unless the saved unit is restored below.
                StatFragment.this.setUnitSpinner(pos);
                if (StatFragment.this.statObject != null) {
                    // Restore the saved unit only when the stored type is re-selected
                    if (pos == StatFragment.this.statObject.getInt("statType")) {
                        StatFragment.this.spinnerUnit.setSelection(StatFragment.this.statObject.getInt("statUnit"));
                    }
                    // The type is written after the comparison, so the comparison sees the
                    // previously stored type. For example, with stored type 1 (Waist) and unit 1
                    // (in), picking Weight (0) loads the weight units, skips the restore and
                    // stores type 0.
                    StatFragment.this.statObject.put("statType", pos);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        this.spinnerUnit = (Spinner) this.v.findViewById(R.id.units_spinner);
        // Weight units match index 0, "Weight", which is the type spinner's first entry.
        ArrayAdapter<String> spinnerUnitArrayAdapter = new ArrayAdapter<>(this.context, android.R.layout.simple_spinner_dropdown_item, weightUnits);
        this.spinnerUnit.setAdapter(spinnerUnitArrayAdapter);
        this.spinnerUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                if (StatFragment.this.statObject != null) {
                    // The index only has meaning together with the unit array currently set for
                    // the chosen type.
                    StatFragment.this.statObject.put("statUnit", pos);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        this.statValue = (EditText) this.v.findViewById(R.id.value_text);
        // An object held by the activity means edit mode; otherwise a new record is built.
        if (((DateItemsActivity) getActivity()).getStatObject() != null) {
            this.statObject = ((DateItemsActivity) getActivity()).getStatObject();
            // The selection reaches the type listener, which picks the unit list and restores the
            // saved unit because the type matches the stored one.
            this.spinner.setSelection(this.statObject.getInt("statType"));
            this.statValue.setText(this.statObject.getString("statValue"));
            ((DateItemsActivity) getActivity()).setActionBarTitle("Edit Measurement");
        } else {
            // The ACL grants read and write access to the current user, and "user" links the
            // record to that account.
            this.statObject = new ParseObject("UserStat");
            this.statObject.put("photoDate", this.photoDate);
            this.statObject.setACL(new ParseACL(ParseUser.getCurrentUser()));
            this.statObject.put("user", ParseUser.getCurrentUser());
            ((DateItemsActivity) getActivity()).setActionBarTitle("Add Measurement");
        }
        this.btn_Save = (Button) this.v.findViewById(R.id.btn_save);
        this.btn_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DateItemsActivity) StatFragment.this.getActivity()).showProgressDialog("Saving Measurement...");
                // The value is stored as the raw text, so empty or non-numeric input is saved as
                // typed.
                StatFragment.this.statObject.put("statValue", StatFragment.this.statValue.getText().toString());
                StatFragment.this.statObject.saveInBackground(new SaveCallback() {
                    @Override
                    public void done(ParseException e) {
                        // Back or a rotation may have taken the fragment from its activity meanwhile
                        if (StatFragment.this.getActivity() == null) {
                            return;
                        }
                        if (e != null) {
                            // A failed save returns here, so the fragment stays open and can be
                            // retried.
                            Toast.makeText(StatFragment.this.getActivity(), "Error saving: " + e.getMessage(), Toast.LENGTH_LONG).show();
                            return;
                        }
                        ((DateItemsActivity) StatFragment.this.getActivity()).setUpdateStats(true);
                        // The "DateViewFragment" entry itself is popped as well as everything
                        // above it.
                        StatFragment.this.getActivity().getFragmentManager().popBackStack("DateViewFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                });
            }
        });
        return this.v;
    }

    // Chooses the unit list that fits the selected stat type
    private void setUnitSpinner(int pos) {
        // Maps statType indices to unit lists. For example, 17 (Upper Arm) gets lengthUnits, 10
        // (Blouse Size) gets sizeUnits, 12 (Bra Cup) gets braUnits and 11 (Bra Size) gets
        // miscUnits. Index 0 (Weight) and any index not listed fall through to weightUnits.
        switch (pos) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
                this.spinnerUnit.setAdapter(new ArrayAdapter<>(this.context, android.R.layout.simple_spinner_dropdown_item, lengthUnits));
                return;
            case 6:
            case 7:
            case 8:
            case 9:
            case 11:
            case 21:
                this.spinnerUnit.setAdapter(new ArrayAdapter<>(this.context, android.R.layout.simple_spinner_dropdown_item, miscUnits));
                return;
            case 10:
            case 13:
            case 14:
                this.spinnerUnit.setAdapter(new ArrayAdapter<>(this.context, android.R.layout.simple_spinner_dropdown_item, sizeUnits));
                return;
            case 12:
                this.spinnerUnit.setAdapter(new ArrayAdapter<>(this.context, android.R.layout.simple_spinner_dropdown_item, braUnits));
                return;
            default:
                this.spinnerUnit.setAdapter(new ArrayAdapter<>(this.context, android.R.layout.simple_spinner_dropdown_item, weightUnits));
                return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad view is assigned in onCreateView, so these lifecycle forwards rely on that view
        // having been created.
        this.admobAdView.resume();
    }

    @Override
    public void onPause() {
        // The ad is paused before the fragment itself pauses.
        this.admobAdView.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The ad view is released before the fragment finishes its own teardown.
        this.admobAdView.destroy();
        super.onDestroy();
    }
}
