/*
 * Shows one term's assessment record for a child, using a BabyTermRecordVo and a child name passed
 * as intent extras. onCreate inflates the layout and then calls populateViews, which looks up
 * every view, fills in the name, term title and remark, and turns each of fifteen rating codes
 * into a label plus a left-hand icon. Every rating follows the same rule: code "1" gives the
 * excellent label and icon, "2" the general ones, and any other value falls through to the poor
 * ones. The view fields are assigned only inside populateViews, so they stay null until onCreate
 * has run. The back button gets a TermDetailBackListener built around this activity.
 */
package renmevel.youeryuan.activity.homebook;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.xd.bean.BabyTermRecordVo;

import renmevel.youeryuan.R;

public class MainHomeBookHistoryTermDetailActivity extends MMYActivity{
	/**
	 * Set at the end of populateViews, after the record has been displayed.
	 */
	private Button backButton;
	private TextView childNameView;
	private TextView termView;
	private TextView growthView;
	private TextView motionView;
	private TextView healthHabitView;
	private TextView moodView;
	private TextView cognitiveAbilityView;
	private TextView countView;
	private TextView commonSenseView;
	private TextView practicalAbilityView;
	private TextView listeningView;
	private TextView speakingView;
	private TextView emotionView;
	private TextView selfAwarenessView;
	private TextView socialAwarenessView;
	private TextView expressionView;
	private TextView sensibilityView;
	private TextView remarkView;
	
	/**
	 * Rating codes compared with the values from the record's getters. The constant sits on the
	 * left of equals(), so a null getter value returns false instead of throwing and ends up in
	 * the poor branch.
	 */
	private static String excellentCode = "1";
	private static String generalCode = "2";
	private static String poorCode = "3";
	/**
	 * Text shown next to each rating icon. Because the poor branch is a plain else, poorLabel is
	 * shown for "3" and also for null, "", "4" or any other unexpected code.
	 */
	private static String excellentLabel = "优秀";
	private static String generalLabel = "一般";
	private static String poorLabel = "欠佳";
	
	/**
	 * Adds nothing to the default behaviour and only delegates to the superclass.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before populateViews, because every findViewById call there searches this
		// layout and would return null without it.
		setContentView(R.layout.activity_main_home_book_history_term_detail);
		populateViews();
	}

	/**
	 * Precondition: the launching intent must carry extras holding a BabyTermRecordVo under
	 * "intent_babyTermRecordVo" and a String under "childName". With no extras, getExtras()
	 * returns null and the first line throws. A missing record throws at getTermName(), and a
	 * value of another type fails the cast.
	 */
	public void populateViews() {
		// The raw Bundle.get value is cast, so the caller has to have stored exactly this type
		// under this key.
		BabyTermRecordVo termRecord = (BabyTermRecordVo) getIntent().getExtras().get("intent_babyTermRecordVo");
		String childName = (String) getIntent().getExtras().get("childName");
		
		childNameView = (TextView) findViewById(R.id.home_book_history_term_detail_name);
		childNameView.setText(childName);
		
		termView = (TextView) findViewById(R.id.home_book_history_term_detail_title);
		// The term name is shown as stored and is not mapped through the rating codes.
		termView.setText(termRecord.getTermName());
		
		// rating1 shows getGrowth(). For example, getGrowth() returning "2" fails the first
		// equals, matches generalCode, and gives the general label with the assess_normal icon.
		growthView = (TextView) findViewById(R.id.home_book_history_term_detail_rating1);
		if (excellentCode.equals(termRecord.getGrowth())) {
			growthView.setText(excellentLabel);
			// A fresh Drawable is loaded for each rating, so each view gets its own bounds set on
			// the next line.
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_excellent);
			// setCompoundDrawables draws the image within its current bounds, so they are set to
			// the drawable's minimum width and height first. Without this step the bounds could be
			// empty and no icon would appear.
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			// Only the left (start) slot gets the icon; passing null clears the top, right and
			// bottom slots.
			growthView.setCompoundDrawables(img, null, null, null);
		} else if (generalCode.equals(termRecord.getGrowth())) {
			growthView.setText(generalLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_normal);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			growthView.setCompoundDrawables(img, null, null, null);
		} else {
			growthView.setText(poorLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_bad);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			growthView.setCompoundDrawables(img, null, null, null);
		}
		
		// The same three-way mapping repeats for the other fourteen ratings. Each getter pairs with
		// its view field and its ratingN view id, so keep all three in step when editing one block.
		motionView = (TextView) findViewById(R.id.home_book_history_term_detail_rating2);
		// getMotion() maps to rating2, following the same three-way rule as growth.
		if (excellentCode.equals(termRecord.getMotion())) {
			motionView.setText(excellentLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_excellent);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			motionView.setCompoundDrawables(img, null, null, null);
		} else if (generalCode.equals(termRecord.getMotion())) {
			motionView.setText(generalLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_normal);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			motionView.setCompoundDrawables(img, null, null, null);
		} else {
			motionView.setText(poorLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_bad);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			motionView.setCompoundDrawables(img, null, null, null);
		}
		
		// rating3 shows getHealthHabit().
		healthHabitView = (TextView) findViewById(R.id.home_book_history_term_detail_rating3);
		if (excellentCode.equals(termRecord.getHealthHabit())) {
			healthHabitView.setText(excellentLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_excellent);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			healthHabitView.setCompoundDrawables(img, null, null, null);
		} else if (generalCode.equals(termRecord.getHealthHabit())) {
			healthHabitView.setText(generalLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_normal);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			healthHabitView.setCompoundDrawables(img, null, null, null);
		} else {
			healthHabitView.setText(poorLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_bad);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			healthHabitView.setCompoundDrawables(img, null, null, null);
		}
		
		// rating4 shows getMood().
		moodView = (TextView) findViewById(R.id.home_book_history_term_detail_rating4);
		if (excellentCode.equals(termRecord.getMood())) {
			moodView.setText(excellentLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_excellent);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			moodView.setCompoundDrawables(img, null, null, null);
		} else if (generalCode.equals(termRecord.getMood())) {
			moodView.setText(generalLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_normal);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			moodView.setCompoundDrawables(img, null, null, null);
		} else {
			moodView.setText(poorLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_bad);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			moodView.setCompoundDrawables(img, null, null, null);
		}
		
		// rating5 shows getCognitiveAbility().
		cognitiveAbilityView = (TextView) findViewById(R.id.home_book_history_term_detail_rating5);
		if (excellentCode.equals(termRecord.getCognitiveAbility())) {
			cognitiveAbilityView.setText(excellentLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_excellent);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			cognitiveAbilityView.setCompoundDrawables(img, null, null, null);
		} else if (generalCode.equals(termRecord.getCognitiveAbility())) {
			cognitiveAbilityView.setText(generalLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_normal);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			cognitiveAbilityView.setCompoundDrawables(img, null, null, null);
		} else {
			cognitiveAbilityView.setText(poorLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_bad);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			cognitiveAbilityView.setCompoundDrawables(img, null, null, null);
		}
		
		// rating6 shows getCount().
		countView = (TextView) findViewById(R.id.home_book_history_term_detail_rating6);
		if (excellentCode.equals(termRecord.getCount())) {
			countView.setText(excellentLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_excellent);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			countView.setCompoundDrawables(img, null, null, null);
		} else if (generalCode.equals(termRecord.getCount())) {
			countView.setText(generalLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_normal);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			countView.setCompoundDrawables(img, null, null, null);
		} else {
			countView.setText(poorLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_bad);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			countView.setCompoundDrawables(img, null, null, null);
		}
		
		// rating7 shows getCommonSense().
		commonSenseView = (TextView) findViewById(R.id.home_book_history_term_detail_rating7);
		if (excellentCode.equals(termRecord.getCommonSense())) {
			commonSenseView.setText(excellentLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_excellent);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			commonSenseView.setCompoundDrawables(img, null, null, null);
		} else if (generalCode.equals(termRecord.getCommonSense())) {
			commonSenseView.setText(generalLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_normal);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			commonSenseView.setCompoundDrawables(img, null, null, null);
		} else {
			commonSenseView.setText(poorLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_bad);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			commonSenseView.setCompoundDrawables(img, null, null, null);
		}
		
		// rating8 shows getPracticalAbility().
		practicalAbilityView = (TextView) findViewById(R.id.home_book_history_term_detail_rating8);
		if (excellentCode.equals(termRecord.getPracticalAbility())) {
			practicalAbilityView.setText(excellentLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_excellent);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			practicalAbilityView.setCompoundDrawables(img, null, null, null);
		} else if (generalCode.equals(termRecord.getPracticalAbility())) {
			practicalAbilityView.setText(generalLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_normal);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			practicalAbilityView.setCompoundDrawables(img, null, null, null);
		} else {
			practicalAbilityView.setText(poorLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_bad);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			practicalAbilityView.setCompoundDrawables(img, null, null, null);
		}
		
		// rating9 shows getListening().
		listeningView = (TextView) findViewById(R.id.home_book_history_term_detail_rating9);
		if (excellentCode.equals(termRecord.getListening())) {
			listeningView.setText(excellentLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_excellent);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			listeningView.setCompoundDrawables(img, null, null, null);
		} else if (generalCode.equals(termRecord.getListening())) {
			listeningView.setText(generalLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_normal);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			listeningView.setCompoundDrawables(img, null, null, null);
		} else {
			listeningView.setText(poorLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_bad);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			listeningView.setCompoundDrawables(img, null, null, null);
		}
		
		// rating10 shows getSpeaking().
		speakingView = (TextView) findViewById(R.id.home_book_history_term_detail_rating10);
		if (excellentCode.equals(termRecord.getSpeaking())) {
			speakingView.setText(excellentLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_excellent);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			speakingView.setCompoundDrawables(img, null, null, null);
		} else if (generalCode.equals(termRecord.getSpeaking())) {
			speakingView.setText(generalLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_normal);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			speakingView.setCompoundDrawables(img, null, null, null);
		} else {
			speakingView.setText(poorLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_bad);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			speakingView.setCompoundDrawables(img, null, null, null);
		}
		
		// rating11 shows getEmotion().
		emotionView = (TextView) findViewById(R.id.home_book_history_term_detail_rating11);
		if (excellentCode.equals(termRecord.getEmotion())) {
			emotionView.setText(excellentLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_excellent);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			emotionView.setCompoundDrawables(img, null, null, null);
		} else if (generalCode.equals(termRecord.getEmotion())) {
			emotionView.setText(generalLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_normal);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			emotionView.setCompoundDrawables(img, null, null, null);
		} else {
			emotionView.setText(poorLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_bad);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			emotionView.setCompoundDrawables(img, null, null, null);
		}
		
		// rating12 shows getSelfAwareness().
		selfAwarenessView = (TextView) findViewById(R.id.home_book_history_term_detail_rating12);
		if (excellentCode.equals(termRecord.getSelfAwareness())) {
			selfAwarenessView.setText(excellentLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_excellent);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			selfAwarenessView.setCompoundDrawables(img, null, null, null);
		} else if (generalCode.equals(termRecord.getSelfAwareness())) {
			selfAwarenessView.setText(generalLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_normal);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			selfAwarenessView.setCompoundDrawables(img, null, null, null);
		} else {
			selfAwarenessView.setText(poorLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_bad);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			selfAwarenessView.setCompoundDrawables(img, null, null, null);
		}
		
		// rating13 shows getSocialAwareness().
		socialAwarenessView = (TextView) findViewById(R.id.home_book_history_term_detail_rating13);
		if (excellentCode.equals(termRecord.getSocialAwareness())) {
			socialAwarenessView.setText(excellentLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_excellent);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			socialAwarenessView.setCompoundDrawables(img, null, null, null);
		} else if (generalCode.equals(termRecord.getSocialAwareness())) {
			socialAwarenessView.setText(generalLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_normal);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			socialAwarenessView.setCompoundDrawables(img, null, null, null);
		} else {
			socialAwarenessView.setText(poorLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_bad);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			socialAwarenessView.setCompoundDrawables(img, null, null, null);
		}
		
		// rating14 shows getExpression().
		expressionView = (TextView) findViewById(R.id.home_book_history_term_detail_rating14);
		if (excellentCode.equals(termRecord.getExpression())) {
			expressionView.setText(excellentLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_excellent);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			expressionView.setCompoundDrawables(img, null, null, null);
		} else if (generalCode.equals(termRecord.getExpression())) {
			expressionView.setText(generalLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_normal);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			expressionView.setCompoundDrawables(img, null, null, null);
		} else {
			expressionView.setText(poorLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_bad);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			expressionView.setCompoundDrawables(img, null, null, null);
		}
		
		// rating15 shows getSensibility(), the last of the fifteen coded ratings.
		sensibilityView = (TextView) findViewById(R.id.home_book_history_term_detail_rating15);
		if (excellentCode.equals(termRecord.getSensibility())) {
			sensibilityView.setText(excellentLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_excellent);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			sensibilityView.setCompoundDrawables(img, null, null, null);
		} else if (generalCode.equals(termRecord.getSensibility())) {
			sensibilityView.setText(generalLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_normal);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			sensibilityView.setCompoundDrawables(img, null, null, null);
		} else {
			sensibilityView.setText(poorLabel);
			Drawable img = this.getResources().getDrawable(R.drawable.main_home_book_assess_bad);
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			sensibilityView.setCompoundDrawables(img, null, null, null);
		}
		
		remarkView = (TextView) findViewById(R.id.home_book_history_term_detail_remark);
		// The remark is free text and is shown unchanged, with no code mapping.
		remarkView.setText(termRecord.getRemark());
		
		backButton = (Button) findViewById(R.id.history_term_detail_back_button);
		// The listener is given this activity so that it can act on it when the button is tapped.
		backButton.setOnClickListener(new TermDetailBackListener(this));
	}
	
	
}
