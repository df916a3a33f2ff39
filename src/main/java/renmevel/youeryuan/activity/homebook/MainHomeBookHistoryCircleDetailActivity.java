/*
 * Shows one saved evaluation record in detail on a single screen. onCreate inflates the layout and
 * then calls showRecordDetail. showRecordDetail reads a ProfileRecord and a child name from the
 * starting Intent's extras and writes them into TextViews. Nine of the record's string fields are
 * each turned into one of three grade labels with a matching left-side icon. The back button gets
 * a CircleDetailBackListener built with this activity.
 */
package renmevel.youeryuan.activity.homebook;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import com.xd.bean.ProfileRecord;

import renmevel.youeryuan.R;

/**
 * Holds one found view per displayed value, so showRecordDetail can look up each view once and
 * assign it to its field.
 */
public class MainHomeBookHistoryCircleDetailActivity extends MMYActivity  {
	
	 /**
	  * Grade codes compared with String.equals against nine record fields. Only the first two are
	  * tested: any other value, including null, shows the third grade.
	  */
	 private static String levelExcellentCode = "1";
	 private static String levelAverageCode = "2";
	 private static String levelPoorCode = "3";
	
	 /**
	  * Labels paired with the codes above: "1" shows excellentText, "2" shows averageText, and
	  * anything else shows poorText.
	  */
	 private static String excellentText = "优秀";
	 private static String averageText = "一般";
	 private static String poorText = "欠佳";
	
	/**
	 * Assigned in showRecordDetail, which is also where its click listener is attached.
	 */
	private Button backButton;
	
	private TextView childNameView;
	/**
	 * Nine grade views, one per graded record field, filled in the same order as the
	 * R.id.scorerat1m to scorerat9m ids.
	 */
	private TextView rating1View;
	private TextView rating2View;
	private TextView rating3View;
	private TextView rating4View;
	private TextView rating5View;
	private TextView rating6View;
	private TextView rating7View;
	private TextView rating8View;
	private TextView rating9View;
	/**
	 * Plain text views that show three record fields as they are, with no grade mapping.
	 */
	private TextView firstInfoView;
	private TextView secondInfoView;
	private TextView lastInfoView;

	/**
	 * Needs the layout to be inflated already, because every findViewById here would otherwise
	 * return null and the following setText would throw. It expects the starting Intent to carry
	 * extras with a ProfileRecord under "intent_babyCircleRecordVo" and a String under
	 * "childName".
	 */
	public void showRecordDetail() {
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// Returns null if the key is absent; the cast throws ClassCastException if the stored
		// object is not a ProfileRecord.
		ProfileRecord recordVo = (ProfileRecord)extras.get("intent_babyCircleRecordVo");
		
		firstInfoView = (TextView) findViewById(R.id.generalscoreValue);
		// The record's getIdCard value is shown in the generalscoreValue view.
		firstInfoView.setText(recordVo.getIdCard());
	
		secondInfoView = (TextView) findViewById(R.id.generalscoreNonsense);
		secondInfoView.setText(recordVo.getRemark());
		
		// A missing "childName" extra casts to null, and the view is then given null text.
		String childName = (String)extras.get("childName");
		childNameView = (TextView) findViewById(R.id.scorehcn);
		childNameView.setText(childName);
		
		// Each of the nine grade blocks follows the same pattern. For example, a getClassName of
		// "2" fails the "1" test, matches levelAverageCode, and shows averageText with the
		// moderatelyable_icon.
		rating1View = (TextView) findViewById(R.id.scorerat1m);
		// Calling equals on the constant keeps a null field from throwing: null simply fails both
		// tests and reaches the poor branch.
		if(levelExcellentCode.equals(recordVo.getClassName())) {
			rating1View.setText(excellentText);
			Drawable ableDrawable = getResources().getDrawable(R.drawable.listable_icon);
			// setCompoundDrawables draws a drawable at its current bounds, so the bounds are set
			// to the drawable's minimum width and height first; without this the icon would have
			// empty bounds and would not appear.
			ableDrawable.setBounds(0, 0, ableDrawable.getMinimumWidth(), ableDrawable.getMinimumHeight());
			// The icon goes in the first (left) slot, and the top, right and bottom slots are
			// cleared.
			rating1View.setCompoundDrawables(ableDrawable, null, null, null);
		}else if(levelAverageCode.equals(recordVo.getClassName())){
			rating1View.setText(averageText);
			Drawable ableDrawable = getResources().getDrawable(R.drawable.moderatelyable_icon);
			ableDrawable.setBounds(0, 0, ableDrawable.getMinimumWidth(), ableDrawable.getMinimumHeight());
			rating1View.setCompoundDrawables(ableDrawable, null, null, null);
		}else {
			rating1View.setText(poorText);
			Drawable ableDrawable = getResources().getDrawable(R.drawable.notable_icon);
			ableDrawable.setBounds(0, 0, ableDrawable.getMinimumWidth(), ableDrawable.getMinimumHeight());
			rating1View.setCompoundDrawables(ableDrawable, null, null, null);
		}
		
		// Second grade, mapped from getSchoolName with the same three-way rule.
		rating2View = (TextView) findViewById(R.id.scorerat2m);
		if(levelExcellentCode.equals(recordVo.getSchoolName())) {
			rating2View.setText(excellentText);
			Drawable ableDrawable = getResources().getDrawable(R.drawable.listable_icon);
			ableDrawable.setBounds(0, 0, ableDrawable.getMinimumWidth(), ableDrawable.getMinimumHeight());
			rating2View.setCompoundDrawables(ableDrawable, null, null, null);
		}else if(levelAverageCode.equals(recordVo.getSchoolName())){
			rating2View.setText(averageText);
			Drawable ableDrawable = getResources().getDrawable(R.drawable.moderatelyable_icon);
			ableDrawable.setBounds(0, 0, ableDrawable.getMinimumWidth(), ableDrawable.getMinimumHeight());
			rating2View.setCompoundDrawables(ableDrawable, null, null, null);
		}else {
			rating2View.setText(poorText);
			Drawable ableDrawable = getResources().getDrawable(R.drawable.notable_icon);
			ableDrawable.setBounds(0, 0, ableDrawable.getMinimumWidth(), ableDrawable.getMinimumHeight());
			rating2View.setCompoundDrawables(ableDrawable, null, null, null);
		}
		
		// Third grade, mapped from getBirthday.
		rating3View = (TextView) findViewById(R.id.scorerat3m);
		if(levelExcellentCode.equals(recordVo.getBirthday())) {
			rating3View.setText(excellentText);
			Drawable ableDrawable = getResources().getDrawable(R.drawable.listable_icon);
			ableDrawable.setBounds(0, 0, ableDrawable.getMinimumWidth(), ableDrawable.getMinimumHeight());
			rating3View.setCompoundDrawables(ableDrawable, null, null, null);
		}else if(levelAverageCode.equals(recordVo.getBirthday())){
			rating3View.setText(averageText);
			Drawable ableDrawable = getResources().getDrawable(R.drawable.moderatelyable_icon);
			ableDrawable.setBounds(0, 0, ableDrawable.getMinimumWidth(), ableDrawable.getMinimumHeight());
			rating3View.setCompoundDrawables(ableDrawable, null, null, null);
		}else {
			rating3View.setText(poorText);
			Drawable ableDrawable = getResources().getDrawable(R.drawable.notable_icon);
			ableDrawable.setBounds(0, 0, ableDrawable.getMinimumWidth(), ableDrawable.getMinimumHeight());
			rating3View.setCompoundDrawables(ableDrawable, null, null, null);
		}
		
		// Fourth grade, mapped from getPhone.
		rating4View = (TextView) findViewById(R.id.scorerat4m);
		if(levelExcellentCode.equals(recordVo.getPhone())) {
			rating4View.setText(excellentText);
			Drawable ableDrawable = getResources().getDrawable(R.drawable.listable_icon);
			ableDrawable.setBounds(0, 0, ableDrawable.getMinimumWidth(), ableDrawable.getMinimumHeight());
			rating4View.setCompoundDrawables(ableDrawable, null, null, null);
		}else if(levelAverageCode.equals(recordVo.getPhone())){
			rating4View.setText(averageText);
			Drawable ableDrawable = getResources().getDrawable(R.drawable.moderatelyable_icon);
			ableDrawable.setBounds(0, 0, ableDrawable.getMinimumWidth(), ableDrawable.getMinimumHeight());
			rating4View.setCompoundDrawables(ableDrawable, null, null, null);
		}else {
			rating4View.setText(poorText);
			Drawable ableDrawable = getResources().getDrawable(R.drawable.notable_icon);
			ableDrawable.setBounds(0, 0, ableDrawable.getMinimumWidth(), ableDrawable.getMinimumHeight());
			rating4View.setCompoundDrawables(ableDrawable, null, null, null);
		}
		
		// Fifth grade, mapped from getEmail.
		rating5View = (TextView) findViewById(R.id.scorerat5m);
		if(levelExcellentCode.equals(recordVo.getEmail())) {
			rating5View.setText(excellentText);
			Drawable ableDrawable = getResources().getDrawable(R.drawable.listable_icon);
			ableDrawable.setBounds(0, 0, ableDrawable.getMinimumWidth(), ableDrawable.getMinimumHeight());
			rating5View.setCompoundDrawables(ableDrawable, null, null, null);
		}else if(levelAverageCode.equals(recordVo.getEmail())){
			rating5View.setText(averageText);
			Drawable ableDrawable = getResources().getDrawable(R.drawable.moderatelyable_icon);
			ableDrawable.setBounds(0, 0, ableDrawable.getMinimumWidth(), ableDrawable.getMinimumHeight());
			rating5View.setCompoundDrawables(ableDrawable, null, null, null);
		}else {
			rating5View.setText(poorText);
			Drawable ableDrawable = getResources().getDrawable(R.drawable.notable_icon);
			ableDrawable.setBounds(0, 0, ableDrawable.getMinimumWidth(), ableDrawable.getMinimumHeight());
			rating5View.setCompoundDrawables(ableDrawable, null, null, null);
		}
		
		// Sixth grade, mapped from getAddress.
		rating6View = (TextView) findViewById(R.id.scorerat6m);
		if(levelExcellentCode.equals(recordVo.getAddress())) {
			rating6View.setText(excellentText);
			Drawable ableDrawable = getResources().getDrawable(R.drawable.listable_icon);
			ableDrawable.setBounds(0, 0, ableDrawable.getMinimumWidth(), ableDrawable.getMinimumHeight());
			rating6View.setCompoundDrawables(ableDrawable, null, null, null);
		}else if(levelAverageCode.equals(recordVo.getAddress())){
			rating6View.setText(averageText);
			Drawable ableDrawable = getResources().getDrawable(R.drawable.moderatelyable_icon);
			ableDrawable.setBounds(0, 0, ableDrawable.getMinimumWidth(), ableDrawable.getMinimumHeight());
			rating6View.setCompoundDrawables(ableDrawable, null, null, null);
		}else {
			rating6View.setText(poorText);
			Drawable ableDrawable = getResources().getDrawable(R.drawable.notable_icon);
			ableDrawable.setBounds(0, 0, ableDrawable.getMinimumWidth(), ableDrawable.getMinimumHeight());
			rating6View.setCompoundDrawables(ableDrawable, null, null, null);
		}
		
		// Seventh grade, mapped from getNickname.
		rating7View = (TextView) findViewById(R.id.scorerat7m);
		if(levelExcellentCode.equals(recordVo.getNickname())) {
			rating7View.setText(excellentText);
			Drawable ableDrawable = getResources().getDrawable(R.drawable.listable_icon);
			ableDrawable.setBounds(0, 0, ableDrawable.getMinimumWidth(), ableDrawable.getMinimumHeight());
			rating7View.setCompoundDrawables(ableDrawable, null, null, null);
		}else if(levelAverageCode.equals(recordVo.getNickname())){
			rating7View.setText(averageText);
			Drawable ableDrawable = getResources().getDrawable(R.drawable.moderatelyable_icon);
			ableDrawable.setBounds(0, 0, ableDrawable.getMinimumWidth(), ableDrawable.getMinimumHeight());
			rating7View.setCompoundDrawables(ableDrawable, null, null, null);
		}else {
			rating7View.setText(poorText);
			Drawable ableDrawable = getResources().getDrawable(R.drawable.notable_icon);
			ableDrawable.setBounds(0, 0, ableDrawable.getMinimumWidth(), ableDrawable.getMinimumHeight());
			rating7View.setCompoundDrawables(ableDrawable, null, null, null);
		}
		
		// Eighth grade, mapped from getAvatarUrl.
		rating8View = (TextView) findViewById(R.id.scorerat8m);
		if(levelExcellentCode.equals(recordVo.getAvatarUrl())) {
			rating8View.setText(excellentText);
			Drawable ableDrawable = getResources().getDrawable(R.drawable.listable_icon);
			ableDrawable.setBounds(0, 0, ableDrawable.getMinimumWidth(), ableDrawable.getMinimumHeight());
			rating8View.setCompoundDrawables(ableDrawable, null, null, null);
		}else if(levelAverageCode.equals(recordVo.getAvatarUrl())){
			rating8View.setText(averageText);
			Drawable ableDrawable = getResources().getDrawable(R.drawable.moderatelyable_icon);
			ableDrawable.setBounds(0, 0, ableDrawable.getMinimumWidth(), ableDrawable.getMinimumHeight());
			rating8View.setCompoundDrawables(ableDrawable, null, null, null);
		}else {
			rating8View.setText(poorText);
			Drawable ableDrawable = getResources().getDrawable(R.drawable.notable_icon);
			ableDrawable.setBounds(0, 0, ableDrawable.getMinimumWidth(), ableDrawable.getMinimumHeight());
			rating8View.setCompoundDrawables(ableDrawable, null, null, null);
		}
		
		// Ninth grade, mapped from getGender.
		rating9View = (TextView) findViewById(R.id.scorerat9m);
		if(levelExcellentCode.equals(recordVo.getGender())) {
			rating9View.setText(excellentText);
			Drawable ableDrawable = getResources().getDrawable(R.drawable.listable_icon);
			ableDrawable.setBounds(0, 0, ableDrawable.getMinimumWidth(), ableDrawable.getMinimumHeight());
			rating9View.setCompoundDrawables(ableDrawable, null, null, null);
		}else if(levelAverageCode.equals(recordVo.getGender())){
			rating9View.setText(averageText);
			Drawable ableDrawable = getResources().getDrawable(R.drawable.moderatelyable_icon);
			ableDrawable.setBounds(0, 0, ableDrawable.getMinimumWidth(), ableDrawable.getMinimumHeight());
			rating9View.setCompoundDrawables(ableDrawable, null, null, null);
		}else {
			rating9View.setText(poorText);
			Drawable ableDrawable = getResources().getDrawable(R.drawable.notable_icon);
			ableDrawable.setBounds(0, 0, ableDrawable.getMinimumWidth(), ableDrawable.getMinimumHeight());
			rating9View.setCompoundDrawables(ableDrawable, null, null, null);
		}
		
		// The record's getStudentNo value is shown in the generalteacherremarkV view.
		lastInfoView = (TextView) findViewById(R.id.generalteacherremarkV);
		lastInfoView.setText(recordVo.getStudentNo());

		backButton = (Button) findViewById(R.id.scorebtn_back);
		// The listener receives this activity; what a click does is decided in
		// CircleDetailBackListener.
		backButton.setOnClickListener(new CircleDetailBackListener(
				this));

	}

	/**
	 * Adds nothing to the superclass behaviour, so the system back key follows MMYActivity's
	 * handling.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	/**
	 * Fills the whole screen synchronously during creation. savedInstanceState is only passed to
	 * the superclass, so the screen is rebuilt from the Intent extras each time.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before showRecordDetail: the views that method looks up only exist once this
		// layout is set.
		setContentView(R.layout.main_score_circle_child_detail_av);
		showRecordDetail();
	}
	
}
