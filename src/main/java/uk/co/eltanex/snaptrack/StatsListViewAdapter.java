/*
 * Renders each Parse stat record as a list row with two text views: a label looked up in statType
 * by the record's integer "statType", and a value built from "statValue". For some types the value
 * also gets a unit, looked up by "statUnit" in the unit table that fits that kind of measurement.
 * getItemView reuses or inflates the row, lets the superclass fill it, then sets both texts.
 */
package uk.co.eltanex.snaptrack;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.parse.ParseObject;
import com.parse.ParseQueryAdapter;

public class StatsListViewAdapter extends ParseQueryAdapter<ParseObject> {
	
	/**
	 * The stored statType int indexes this array, so its order must match the case numbers in
	 * getItemView; for example, 12 maps to "Bra Cup".
	 */
	static String[] statType = {"Weight", "Waist", "Height", "Hips", "Neck", "Bust", "Dress Size", "Trouser Waist", "Trouser Leg", "Shirt Size", "Blouse Size", "Bra Size", "Bra Cup", "T-Shirt Size", "Underwear Size", "Thighs", "Calves", "Upper Arm", "Forearm", "Shoulders", "Inside Leg", "Age"}; 
	
	/**
	 * statUnit indexes whichever unit array the stat type selects; for weight, statUnit 1 gives
	 * "lbs".
	 */
	static String[] weightUnits = {"kg","lbs", "-"};
	static String[] lengthUnits = {"cm", "in", "-"};
	static String[] sizeUnits = {"XS", "S", "M", "L", "XL"};
	static String[] braUnits = {"cup"};
	static String[] miscUnits = {"-"};
	

	  public StatsListViewAdapter(Context context, QueryFactory<ParseObject> queryFactory) {
		  super(context, queryFactory);
	  }
	

	 @Override
	  public View getItemView(ParseObject object, View v, ViewGroup parent) {
	    if (v == null) {
	      // Inflated only when no recycled view is passed in, so both texts below must be set on
	      // every call.
	      v = View.inflate(getContext(), R.layout.statlist_item, null);
	    }
	    
	    super.getItemView(object, v, parent);
	    TextView stat_type = (TextView) v.findViewById(R.id.text1);
	    // A statType outside 0 to 21 throws ArrayIndexOutOfBoundsException here, before the switch
	    // runs.
	    stat_type.setText(statType[object.getInt("statType")]);
	    
	    TextView stat_value = (TextView) v.findViewById(R.id.text2);
	    
	    // Length types append a lengthUnits entry, so statValue "80" with statUnit 0 gives "80
	    // cm". Dress, trouser, shirt, bra size and age show statValue alone.
	    switch(object.getInt("statType")){
	    case 1: //Waist
	    case 2: //Height
	    case 3: //Hips
	    case 4: //Neck
	    case 5: //Bust
	    case 15: // Thighs
	    case 16: // Calves
	    case 17: // Upper Arm
	    case 18: // Forearm
	    case 19: // Shoulders
	    case 20: // Inside Leg
	    	stat_value.setText(object.getString("statValue")+" "+lengthUnits[object.getInt("statUnit")]);
	    	break;
	    case 6: // Dress Size
	    	stat_value.setText(object.getString("statValue"));
	    	break;
	    case 7: // Trouser Waist
	    	stat_value.setText(object.getString("statValue"));
	    	break;
	    case 8: // Trouser Leg
	    	stat_value.setText(object.getString("statValue"));
	    	break;
	    case 9: // Shirt Size
	    	stat_value.setText(object.getString("statValue"));
	    	break;
	    case 10: //Blouse Size
	    	stat_value.setText(object.getString("statValue")+" "+sizeUnits[object.getInt("statUnit")]);
	    	break;
	    case 11: // Bra Size
	    	stat_value.setText(object.getString("statValue"));
	    	break;
	    case 12: // Bra Cup
	    	stat_value.setText(object.getString("statValue")+" "+braUnits[object.getInt("statUnit")]);
	    	break;
	    case 13: // T-Shirt Size
	    	stat_value.setText(object.getString("statValue")+" "+sizeUnits[object.getInt("statUnit")]);
	    	break;
	    case 14: // Underwear Size
	    	stat_value.setText(object.getString("statValue")+" "+sizeUnits[object.getInt("statUnit")]);
	    	break;
	    case 21: // Age
	    	stat_value.setText(object.getString("statValue"));
	    	break;
	    // Weight falls through to default, so statValue "70" with statUnit 1 gives "70 lbs".
	    case 0: // Weight	    	
	    default:
	    	stat_value.setText(object.getString("statValue")+" "+weightUnits[object.getInt("statUnit")]);
	    	break;
	    }
	    return v;
	  }

}
