package renmevel.youeryuan.activity.homebook;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.xd.bean.BabyTermRecordVo;

import renmevel.youeryuan.R;

/**
 * Shows one term record passed in through the intent: the child's name, the term name, fifteen
 * ratings with an icon each, and a remark. Nothing is edited or sent back.
 */
public class MainHomeBookHistoryTermDetailActivity extends MMYActivity{
	private Button backButton;
	private TextView childNameView;
	private TextView termView;
	private TextView ratingView1;
	private TextView ratingView2;
	private TextView ratingView3;
	private TextView ratingView4;
	private TextView ratingView5;
	private TextView ratingView6;
	private TextView ratingView7;
	private TextView ratingView8;
	private TextView ratingView9;
	private TextView ratingView10;
	private TextView ratingView11;
	private TextView ratingView12;
	private TextView ratingView13;
	private TextView ratingView14;
	private TextView ratingView15;
	private TextView remarkView;
	
	/**
	 * Rating codes. Only "1" and "2" are matched. Any other value, including null, an empty string
	 * or an unknown code such as "4", is shown with the poor label and icon.
	 */
	private static String excellentCode = "1";
	private static String generalCode = "2";
	private static String poorCode = "3";
	private static String excellentLabel = "优秀";
	private static String generalLabel = "一般";
	private static String poorLabel = "欠佳";
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before populateViews runs, because every findViewById there looks
		// up views in this content view.
		setContentView(R.layout.activity_main_home_book_history_term_detail);
		populateViews();
	}

	/**
	 * Precondition: the intent must carry extras under "intent_babyTermRecordVo" and "childName".
	 * getExtras() returns null when an intent has no extras, and a null record fails at
	 * getTermName, so this screen cannot open without both.
	 */
	public void populateViews() {
		// The extra must be a BabyTermRecordVo or this cast throws ClassCastException.
		BabyTermRecordVo termRecord = (BabyTermRecordVo) getIntent().getExtras().get("intent_babyTermRecordVo");
		String childName = (String) getIntent().getExtras().get("childName");
		
		childNameView = (TextView) findViewById(R.id.home_book_history_term_detail_name);
		childNameView.setText(childName);
		
		termView = (TextView) findViewById(R.id.home_book_history_term_detail_title);
		termView.setText(termRecord.getTermName());
		
		ratingView1 = (TextView) findViewById(R.id.home_book_history_term_detail_rating1);
		// The constant sits on the left of equals, so a null rating goes to the else branch
		// instead of throwing.
		if (excellentCode.equals(termRecord.getRating1())) {
			ratingView1.setText(excellentLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_excellent);
			// setCompoundDrawables draws the drawable at its current bounds, so the bounds must be
			// set first or the icon takes no space. The minimum size is used here.
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView1.setCompoundDrawables(img, null, null, null);
		} else if (generalCode.equals(termRecord.getRating1())) {
			ratingView1.setText(generalLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_normal);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView1.setCompoundDrawables(img, null, null, null);
		} else {
			ratingView1.setText(poorLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_bad);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView1.setCompoundDrawables(img, null, null, null);
		}
		
		// The same three-way mapping repeats for ratings 2 to 15. getRatingN always pairs with
		// ratingViewN and its rating N view id, so keep all three in step when editing one block.
		ratingView2 = (TextView) findViewById(R.id.home_book_history_term_detail_rating2);
		if (excellentCode.equals(termRecord.getRating2())) {
			ratingView2.setText(excellentLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_excellent);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView2.setCompoundDrawables(img, null, null, null);
		} else if (generalCode.equals(termRecord.getRating2())) {
			ratingView2.setText(generalLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_normal);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView2.setCompoundDrawables(img, null, null, null);
		} else {
			ratingView2.setText(poorLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_bad);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView2.setCompoundDrawables(img, null, null, null);
		}
		
		ratingView3 = (TextView) findViewById(R.id.home_book_history_term_detail_rating3);
		if (excellentCode.equals(termRecord.getRating3())) {
			ratingView3.setText(excellentLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_excellent);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView3.setCompoundDrawables(img, null, null, null);
		} else if (generalCode.equals(termRecord.getRating3())) {
			ratingView3.setText(generalLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_normal);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView3.setCompoundDrawables(img, null, null, null);
		} else {
			ratingView3.setText(poorLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_bad);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView3.setCompoundDrawables(img, null, null, null);
		}
		
		ratingView4 = (TextView) findViewById(R.id.home_book_history_term_detail_rating4);
		if (excellentCode.equals(termRecord.getRating4())) {
			ratingView4.setText(excellentLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_excellent);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView4.setCompoundDrawables(img, null, null, null);
		} else if (generalCode.equals(termRecord.getRating4())) {
			ratingView4.setText(generalLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_normal);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView4.setCompoundDrawables(img, null, null, null);
		} else {
			ratingView4.setText(poorLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_bad);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView4.setCompoundDrawables(img, null, null, null);
		}
		
		ratingView5 = (TextView) findViewById(R.id.home_book_history_term_detail_rating5);
		if (excellentCode.equals(termRecord.getRating5())) {
			ratingView5.setText(excellentLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_excellent);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView5.setCompoundDrawables(img, null, null, null);
		} else if (generalCode.equals(termRecord.getRating5())) {
			ratingView5.setText(generalLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_normal);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView5.setCompoundDrawables(img, null, null, null);
		} else {
			ratingView5.setText(poorLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_bad);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView5.setCompoundDrawables(img, null, null, null);
		}
		
		ratingView6 = (TextView) findViewById(R.id.home_book_history_term_detail_rating6);
		if (excellentCode.equals(termRecord.getRating6())) {
			ratingView6.setText(excellentLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_excellent);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView6.setCompoundDrawables(img, null, null, null);
		} else if (generalCode.equals(termRecord.getRating6())) {
			ratingView6.setText(generalLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_normal);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView6.setCompoundDrawables(img, null, null, null);
		} else {
			ratingView6.setText(poorLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_bad);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView6.setCompoundDrawables(img, null, null, null);
		}
		
		ratingView7 = (TextView) findViewById(R.id.home_book_history_term_detail_rating7);
		if (excellentCode.equals(termRecord.getRating7())) {
			ratingView7.setText(excellentLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_excellent);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView7.setCompoundDrawables(img, null, null, null);
		} else if (generalCode.equals(termRecord.getRating7())) {
			ratingView7.setText(generalLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_normal);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView7.setCompoundDrawables(img, null, null, null);
		} else {
			ratingView7.setText(poorLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_bad);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView7.setCompoundDrawables(img, null, null, null);
		}
		
		ratingView8 = (TextView) findViewById(R.id.home_book_history_term_detail_rating8);
		if (excellentCode.equals(termRecord.getRating8())) {
			ratingView8.setText(excellentLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_excellent);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView8.setCompoundDrawables(img, null, null, null);
		} else if (generalCode.equals(termRecord.getRating8())) {
			ratingView8.setText(generalLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_normal);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView8.setCompoundDrawables(img, null, null, null);
		} else {
			ratingView8.setText(poorLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_bad);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView8.setCompoundDrawables(img, null, null, null);
		}
		
		ratingView9 = (TextView) findViewById(R.id.home_book_history_term_detail_rating9);
		if (excellentCode.equals(termRecord.getRating9())) {
			ratingView9.setText(excellentLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_excellent);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView9.setCompoundDrawables(img, null, null, null);
		} else if (generalCode.equals(termRecord.getRating9())) {
			ratingView9.setText(generalLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_normal);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView9.setCompoundDrawables(img, null, null, null);
		} else {
			ratingView9.setText(poorLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_bad);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView9.setCompoundDrawables(img, null, null, null);
		}
		
		ratingView10 = (TextView) findViewById(R.id.home_book_history_term_detail_rating10);
		if (excellentCode.equals(termRecord.getRating10())) {
			ratingView10.setText(excellentLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_excellent);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView10.setCompoundDrawables(img, null, null, null);
		} else if (generalCode.equals(termRecord.getRating10())) {
			ratingView10.setText(generalLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_normal);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView10.setCompoundDrawables(img, null, null, null);
		} else {
			ratingView10.setText(poorLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_bad);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView10.setCompoundDrawables(img, null, null, null);
		}
		
		ratingView11 = (TextView) findViewById(R.id.home_book_history_term_detail_rating11);
		if (excellentCode.equals(termRecord.getRating11())) {
			ratingView11.setText(excellentLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_excellent);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView11.setCompoundDrawables(img, null, null, null);
		} else if (generalCode.equals(termRecord.getRating11())) {
			ratingView11.setText(generalLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_normal);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView11.setCompoundDrawables(img, null, null, null);
		} else {
			ratingView11.setText(poorLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_bad);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView11.setCompoundDrawables(img, null, null, null);
		}
		
		ratingView12 = (TextView) findViewById(R.id.home_book_history_term_detail_rating12);
		if (excellentCode.equals(termRecord.getRating12())) {
			ratingView12.setText(excellentLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_excellent);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView12.setCompoundDrawables(img, null, null, null);
		} else if (generalCode.equals(termRecord.getRating12())) {
			ratingView12.setText(generalLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_normal);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView12.setCompoundDrawables(img, null, null, null);
		} else {
			ratingView12.setText(poorLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_bad);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView12.setCompoundDrawables(img, null, null, null);
		}
		
		ratingView13 = (TextView) findViewById(R.id.home_book_history_term_detail_rating13);
		if (excellentCode.equals(termRecord.getRating13())) {
			ratingView13.setText(excellentLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_excellent);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView13.setCompoundDrawables(img, null, null, null);
		} else if (generalCode.equals(termRecord.getRating13())) {
			ratingView13.setText(generalLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_normal);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView13.setCompoundDrawables(img, null, null, null);
		} else {
			ratingView13.setText(poorLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_bad);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView13.setCompoundDrawables(img, null, null, null);
		}
		
		ratingView14 = (TextView) findViewById(R.id.home_book_history_term_detail_rating14);
		if (excellentCode.equals(termRecord.getRating14())) {
			ratingView14.setText(excellentLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_excellent);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView14.setCompoundDrawables(img, null, null, null);
		} else if (generalCode.equals(termRecord.getRating14())) {
			ratingView14.setText(generalLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_normal);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView14.setCompoundDrawables(img, null, null, null);
		} else {
			ratingView14.setText(poorLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_bad);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView14.setCompoundDrawables(img, null, null, null);
		}
		
		ratingView15 = (TextView) findViewById(R.id.home_book_history_term_detail_rating15);
		if (excellentCode.equals(termRecord.getRating15())) {
			ratingView15.setText(excellentLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_excellent);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView15.setCompoundDrawables(img, null, null, null);
		} else if (generalCode.equals(termRecord.getRating15())) {
			ratingView15.setText(generalLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_normal);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView15.setCompoundDrawables(img, null, null, null);
		} else {
			ratingView15.setText(poorLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_bad);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			ratingView15.setCompoundDrawables(img, null, null, null);
		}
		
		// The remark is shown as stored, with no mapping.
		remarkView = (TextView) findViewById(R.id.home_book_history_term_detail_remark);
		remarkView.setText(termRecord.getRemark());
		
		backButton = (Button) findViewById(R.id.history_term_detail_back_button);
		backButton.setOnClickListener(new TermDetailBackListener(this));
	}
	
	
}
