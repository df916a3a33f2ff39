/*
 * Shows one finished assessment record read-only: a Profile arrives in the launching intent, and
 * its getters supply the header texts, nine graded items and a remark. onCreate sets the layout,
 * then loadIntentData stores the record in homeRecordVo, then bindViews fills every view from it.
 * That order matters, because bindViews reads both the layout and homeRecordVo. Each item value is
 * matched against three fixed grade labels. The matching label is shown with its icon, and
 * anything unmatched is shown as the lowest grade.
 */
package renmevel.youeryuan.activity.homebook;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import renmevel.youeryuan.R;
import renmevel.youeryuan.model.Profile;

public class MainHomeBookHomeDetailActivity extends MMYActivity {
	
	/**
	 * Set by loadIntentData and read by bindViews; every view text on this screen comes from one
	 * of its getters.
	 */
	Profile homeRecordVo;
	private Button saveButton;
	
	private TextView nameView;
	private TextView dateView;
	private TextView teacherView;
	private TextView itemViewOne;
	private TextView itemViewTwo;
	private TextView itemViewThree;
	private TextView itemViewFour;
	private TextView itemViewFive;
	private TextView itemViewSix;
	private TextView itemViewSeven;
	private TextView itemViewEight;
	private TextView itemViewNine;
	private TextView remarkView;
	
	/**
	 * The three grade labels, highest to lowest. Item values are compared to them with equals, so
	 * only an exact match selects the top or middle grade.
	 */
	private static String gradeTop = "优秀";
	private static String gradeMid = "一般";
	private static String gradeLow = "欠佳";
	
	/**
	 * Precondition: the extras hold a Profile under the key intent_homeRecordVo. An object of
	 * another type under that key fails the cast with ClassCastException.
	 */
	public void loadIntentData(){
		Bundle bundle = getIntent().getExtras(); 
		homeRecordVo =(Profile)bundle.get("intent_homeRecordVo");
	}
	
	/**
	 * Looks up each view in the layout set by onCreate and fills it in one pass. The save button
	 * gets a DetailBackListener built with this activity.
	 */
	public void bindViews(){
		saveButton = (Button)findViewById(R.id.btn_hb_home_detailed_save);
		saveButton.setOnClickListener(new DetailBackListener(this));
		// The three header views take getGender, getName and getNickname, in that order.
		nameView = (TextView)findViewById(R.id.tv_hb_school_detailed_cycleNo);
		nameView.setText(homeRecordVo.getGender());
		dateView = (TextView)findViewById(R.id.tv_hb_school_detailed_date);
		dateView.setText(homeRecordVo.getName());
		teacherView = (TextView)findViewById(R.id.tv_hb_school_detailed_teacherName);
		teacherView.setText(homeRecordVo.getNickname());
		itemViewOne = (TextView)findViewById(R.id.tv_hb_school_detailed_itemOne);
		// The label constant is the receiver of equals, so a null getBirthday does not throw; like
		// any other text, it falls through to the low branch.
		if(gradeTop.equals(homeRecordVo.getBirthday())){
			itemViewOne.setText(gradeTop);
			Drawable gradeImg = getResources().getDrawable(R.drawable.top);
			// setCompoundDrawables draws the image within its bounds, so the bounds are set to the
			// drawable's minimum size first. With the default empty bounds, the icon would not
			// show.
			gradeImg.setBounds(0, 0, gradeImg.getMinimumWidth(), gradeImg.getMinimumHeight());
			itemViewOne.setCompoundDrawables(gradeImg, null, null, null);
		}
		else if(gradeMid.equals(homeRecordVo.getBirthday())){
			itemViewOne.setText(gradeMid);
			Drawable gradeImg = getResources().getDrawable(R.drawable.mid);
			gradeImg.setBounds(0, 0, gradeImg.getMinimumWidth(), gradeImg.getMinimumHeight());
			itemViewOne.setCompoundDrawables(gradeImg, null, null, null);
		}else{
			itemViewOne.setText(gradeLow);
			Drawable gradeImg = getResources().getDrawable(R.drawable.low);
			gradeImg.setBounds(0, 0, gradeImg.getMinimumWidth(), gradeImg.getMinimumHeight());
			itemViewOne.setCompoundDrawables(gradeImg, null, null, null);
		}
		
		// Item two repeats the same three-way grading on getPhone. Items three to nine follow in
		// turn on getEmail, getAddress, getCity, getProvince, getSchool, getOccupation and
		// getHobby.
		itemViewTwo = (TextView)findViewById(R.id.tv_hb_school_detailed_itemTwo);
		if(gradeTop.equals(homeRecordVo.getPhone())){
			itemViewTwo.setText(gradeTop);
			Drawable gradeImg = getResources().getDrawable(R.drawable.top);
			gradeImg.setBounds(0, 0, gradeImg.getMinimumWidth(), gradeImg.getMinimumHeight());
			itemViewTwo.setCompoundDrawables(gradeImg, null, null, null);
		}
		else if(gradeMid.equals(homeRecordVo.getPhone())){
			itemViewTwo.setText(gradeMid);
			Drawable gradeImg = getResources().getDrawable(R.drawable.mid);
			gradeImg.setBounds(0, 0, gradeImg.getMinimumWidth(), gradeImg.getMinimumHeight());
			itemViewTwo.setCompoundDrawables(gradeImg, null, null, null);
		}else{
			itemViewTwo.setText(gradeLow);
			Drawable gradeImg = getResources().getDrawable(R.drawable.low);
			gradeImg.setBounds(0, 0, gradeImg.getMinimumWidth(), gradeImg.getMinimumHeight());
			itemViewTwo.setCompoundDrawables(gradeImg, null, null, null);
		}
		
		itemViewThree = (TextView)findViewById(R.id.tv_hb_school_detailed_itemThree);
		if(gradeTop.equals(homeRecordVo.getEmail())){
			itemViewThree.setText(gradeTop);
			Drawable gradeImg = getResources().getDrawable(R.drawable.top);
			gradeImg.setBounds(0, 0, gradeImg.getMinimumWidth(), gradeImg.getMinimumHeight());
			itemViewThree.setCompoundDrawables(gradeImg, null, null, null);
		}
		else if(gradeMid.equals(homeRecordVo.getEmail())){
			itemViewThree.setText(gradeMid);
			Drawable gradeImg = getResources().getDrawable(R.drawable.mid);
			gradeImg.setBounds(0, 0, gradeImg.getMinimumWidth(), gradeImg.getMinimumHeight());
			itemViewThree.setCompoundDrawables(gradeImg, null, null, null);
		}else{
			itemViewThree.setText(gradeLow);
			Drawable gradeImg = getResources().getDrawable(R.drawable.low);
			gradeImg.setBounds(0, 0, gradeImg.getMinimumWidth(), gradeImg.getMinimumHeight());
			itemViewThree.setCompoundDrawables(gradeImg, null, null, null);
		}
		
		itemViewFour = (TextView)findViewById(R.id.tv_hb_school_detailed_itemFour);
		if(gradeTop.equals(homeRecordVo.getAddress())){
			itemViewFour.setText(gradeTop);
			Drawable gradeImg = getResources().getDrawable(R.drawable.top);
			gradeImg.setBounds(0, 0, gradeImg.getMinimumWidth(), gradeImg.getMinimumHeight());
			itemViewFour.setCompoundDrawables(gradeImg, null, null, null);
		}
		else if(gradeMid.equals(homeRecordVo.getAddress())){
			itemViewFour.setText(gradeMid);
			Drawable gradeImg = getResources().getDrawable(R.drawable.mid);
			gradeImg.setBounds(0, 0, gradeImg.getMinimumWidth(), gradeImg.getMinimumHeight());
			itemViewFour.setCompoundDrawables(gradeImg, null, null, null);
		}else{
			itemViewFour.setText(gradeLow);
			Drawable gradeImg = getResources().getDrawable(R.drawable.low);
			gradeImg.setBounds(0, 0, gradeImg.getMinimumWidth(), gradeImg.getMinimumHeight());
			itemViewFour.setCompoundDrawables(gradeImg, null, null, null);
		}
		
		itemViewFive = (TextView)findViewById(R.id.tv_hb_school_detailed_itemFive);
		if(gradeTop.equals(homeRecordVo.getCity())){
			itemViewFive.setText(gradeTop);
			Drawable gradeImg = getResources().getDrawable(R.drawable.top);
			gradeImg.setBounds(0, 0, gradeImg.getMinimumWidth(), gradeImg.getMinimumHeight());
			itemViewFive.setCompoundDrawables(gradeImg, null, null, null);
		}
		else if(gradeMid.equals(homeRecordVo.getCity())){
			itemViewFive.setText(gradeMid);
			Drawable gradeImg = getResources().getDrawable(R.drawable.mid);
			gradeImg.setBounds(0, 0, gradeImg.getMinimumWidth(), gradeImg.getMinimumHeight());
			itemViewFive.setCompoundDrawables(gradeImg, null, null, null);
		}else{
			itemViewFive.setText(gradeLow);
			Drawable gradeImg = getResources().getDrawable(R.drawable.low);
			gradeImg.setBounds(0, 0, gradeImg.getMinimumWidth(), gradeImg.getMinimumHeight());
			itemViewFive.setCompoundDrawables(gradeImg, null, null, null);
		}
		
		itemViewSix = (TextView)findViewById(R.id.tv_hb_school_detailed_itemSix);
		if(gradeTop.equals(homeRecordVo.getProvince())){
			itemViewSix.setText(gradeTop);
			Drawable gradeImg = getResources().getDrawable(R.drawable.top);
			gradeImg.setBounds(0, 0, gradeImg.getMinimumWidth(), gradeImg.getMinimumHeight());
			itemViewSix.setCompoundDrawables(gradeImg, null, null, null);
		}
		else if(gradeMid.equals(homeRecordVo.getProvince())){
			itemViewSix.setText(gradeMid);
			Drawable gradeImg = getResources().getDrawable(R.drawable.mid);
			gradeImg.setBounds(0, 0, gradeImg.getMinimumWidth(), gradeImg.getMinimumHeight());
			itemViewSix.setCompoundDrawables(gradeImg, null, null, null);
		}else{
			itemViewSix.setText(gradeLow);
			Drawable gradeImg = getResources().getDrawable(R.drawable.low);
			gradeImg.setBounds(0, 0, gradeImg.getMinimumWidth(), gradeImg.getMinimumHeight());
			itemViewSix.setCompoundDrawables(gradeImg, null, null, null);
		}
		
		itemViewSeven = (TextView)findViewById(R.id.tv_hb_school_detailed_itemSeven);
		if(gradeTop.equals(homeRecordVo.getSchool())){
			itemViewSeven.setText(gradeTop);
			Drawable gradeImg = getResources().getDrawable(R.drawable.top);
			gradeImg.setBounds(0, 0, gradeImg.getMinimumWidth(), gradeImg.getMinimumHeight());
			itemViewSeven.setCompoundDrawables(gradeImg, null, null, null);
		}
		else if(gradeMid.equals(homeRecordVo.getSchool())){
			itemViewSeven.setText(gradeMid);
			Drawable gradeImg = getResources().getDrawable(R.drawable.mid);
			gradeImg.setBounds(0, 0, gradeImg.getMinimumWidth(), gradeImg.getMinimumHeight());
			itemViewSeven.setCompoundDrawables(gradeImg, null, null, null);
		}else{
			itemViewSeven.setText(gradeLow);
			Drawable gradeImg = getResources().getDrawable(R.drawable.low);
			gradeImg.setBounds(0, 0, gradeImg.getMinimumWidth(), gradeImg.getMinimumHeight());
			itemViewSeven.setCompoundDrawables(gradeImg, null, null, null);
		}
		
		itemViewEight = (TextView)findViewById(R.id.tv_hb_school_detailed_itemEight);
		if(gradeTop.equals(homeRecordVo.getOccupation())){
			itemViewEight.setText(gradeTop);
			Drawable gradeImg = getResources().getDrawable(R.drawable.top);
			gradeImg.setBounds(0, 0, gradeImg.getMinimumWidth(), gradeImg.getMinimumHeight());
			itemViewEight.setCompoundDrawables(gradeImg, null, null, null);
		}
		else if(gradeMid.equals(homeRecordVo.getOccupation())){
			itemViewEight.setText(gradeMid);
			Drawable gradeImg = getResources().getDrawable(R.drawable.mid);
			gradeImg.setBounds(0, 0, gradeImg.getMinimumWidth(), gradeImg.getMinimumHeight());
			itemViewEight.setCompoundDrawables(gradeImg, null, null, null);
		}else{
			itemViewEight.setText(gradeLow);
			Drawable gradeImg = getResources().getDrawable(R.drawable.low);
			gradeImg.setBounds(0, 0, gradeImg.getMinimumWidth(), gradeImg.getMinimumHeight());
			itemViewEight.setCompoundDrawables(gradeImg, null, null, null);
		}
		
		itemViewNine = (TextView)findViewById(R.id.tv_hb_school_detailed_itemNine);
		if(gradeTop.equals(homeRecordVo.getHobby())){
			itemViewNine.setText(gradeTop);
			Drawable gradeImg = getResources().getDrawable(R.drawable.top);
			gradeImg.setBounds(0, 0, gradeImg.getMinimumWidth(), gradeImg.getMinimumHeight());
			itemViewNine.setCompoundDrawables(gradeImg, null, null, null);
		}
		else if(gradeMid.equals(homeRecordVo.getHobby())){
			itemViewNine.setText(gradeMid);
			Drawable gradeImg = getResources().getDrawable(R.drawable.mid);
			gradeImg.setBounds(0, 0, gradeImg.getMinimumWidth(), gradeImg.getMinimumHeight());
			itemViewNine.setCompoundDrawables(gradeImg, null, null, null);
		}else{
			itemViewNine.setText(gradeLow);
			Drawable gradeImg = getResources().getDrawable(R.drawable.low);
			gradeImg.setBounds(0, 0, gradeImg.getMinimumWidth(), gradeImg.getMinimumHeight());
			itemViewNine.setCompoundDrawables(gradeImg, null, null, null);
		}
		
		// The remark is copied as is, with no grading.
		remarkView = (TextView)findViewById(R.id.tv_hb_school_detailed_remark);
		remarkView.setText(homeRecordVo.getRemark());
	}
	
	@Override
	public void onBackPressed(){
		super.onBackPressed();
	}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, since its findViewById calls search this
        // layout. loadIntentData must also come first, because bindViews dereferences
        // homeRecordVo.
        setContentView(R.layout.activity_main_home_book_school_detail);
        loadIntentData();
        bindViews();
    }
}
