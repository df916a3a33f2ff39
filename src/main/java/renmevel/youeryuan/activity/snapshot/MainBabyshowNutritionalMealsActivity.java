/*
 * Shows a weekly meal table of seven weekday rows by four meal-time columns, below a header row of
 * meal names. Meals for the current weekType are loaded on a background thread, and fillMeals
 * places each one in a cell using its subtitle (weekday 1–7) and lastMessage (slot 1–4). A tap
 * opens the detail screen for an active meal, or the upload screen when the user has permission. A
 * long press offers deletion of an active meal. Clicks find the meal through the cell's view id,
 * which buildMealTable assigns, so the table must be built before any cell can be used.
 */
package renmevel.youeryuan.activity.snapshot;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.xd.bean.DrawableLoader;

import java.util.ArrayList;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.homebook.MMYActivity;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.model.Conversation;

public  class MainBabyshowNutritionalMealsActivity extends MMYActivity
	implements View.OnClickListener, View.OnLongClickListener
{
	private Button	addButton;

	private static int REQUEST_DETAIL = 0;
	private static int REQUEST_EDIT = 1;
	private static int REQUEST_UPLOAD = 2;

	/**
	 * onClick and onLongClick search weekMeals when weekType is 0 and otherWeekMeals otherwise.
	 */
	ArrayList<Conversation> weekMeals = new ArrayList<Conversation>();
	ArrayList<Conversation> otherWeekMeals = new ArrayList<Conversation>();

	private DrawableLoader	session	= new DrawableLoader();

	private Dialog	progressDialog	= null;
	private TextView		breakfastTab, lunchTab;

	boolean			showDetails		= true;
	boolean			loading			= false;

	/**
	 * cellSize is the side of each square meal cell, computed in initViews from screenWidth.
	 */
	private int				screenWidth, cellSize;

	private static int REQUEST_DELETE = 1;

	// 用来保存表格中的营养餐的小框。
	private ArrayList mealCells = new ArrayList();

	private String[] weekdayNames = { "星期日", "星期一", "星期二", "星期三", "星期四",
			"星期五", "星期六" };

	private String[] dishNames = { "豆角茄子", "火锅", "鲜脆炸鱼", "清甜河虾" };

	private String[] mealTimeNames = { "早餐", "午餐", "午点", "晚餐" };

	private TableLayout mealTable;

	/**
	 * weekType is passed to the loading thread and to the detail and upload screens, and it
	 * selects which list a click searches.
	 */
	int weekType = 0;

	boolean ready = false;

	boolean enabled = true;
	
	Handler handler = new NutritionalMealsHandler(MainBabyshowNutritionalMealsActivity.this);
	
	/**
	 * Linear scan that returns the first meal whose subtitle equals the weekday string and whose
	 * lastMessage equals the period string, for example "3" and "2". It returns null when nothing
	 * matches or the list is empty.
	 */
	private Conversation findMeal(String weekday,String period,ArrayList<Conversation> weekMeals)
	{
		Conversation foundMeal=null;
		for(int i=0;i<weekMeals.size();i++)
		{
			Conversation meal=weekMeals.get(i);
			if(meal.getSubtitle().equals(weekday) &&
					meal.getLastMessage().equals(period))
			{
				foundMeal=meal;
				break;
			}
		}
		return foundMeal;
	}

	/**
	 * Shows the loading dialog, then hands the week value to MealSubmitThread on its own thread.
	 */
	void deleteMeal(String week)
	{
		showProgressDialog();
		new MealSubmitThread(MainBabyshowNutritionalMealsActivity.this, week)
				.start();

	}

	private void showProgressDialog()
	{
		// Any existing dialog is dismissed first, so at most one loading dialog is referenced at a
		// time.
		if (progressDialog != null)
		{
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = DialogUtils.createLoadingDialog(
				MainBabyshowNutritionalMealsActivity.this, "正在加载...");
		progressDialog.show();
	}

	final void dismissProgressDialog()
	{
		// The null check and reset make repeat calls harmless.
		if (progressDialog != null)
		{
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	Toast showToast(String text)
	{
		Toast toast = Toast.makeText(getApplicationContext(), text,
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		return toast;
	}

	void initViews()
	{
		breakfastTab = (TextView) findViewById(R.id.tab0);
		breakfastTab.setOnClickListener(new BabyshowMealsClickListener(this));
		lunchTab = (TextView) findViewById(R.id.tab1);
		lunchTab.setOnClickListener(new NutritionToggleListener(this));

		// 获取屏幕宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		// Four meal columns share the width left after 30 pixels. For example, a 720-pixel screen
		// gives (720 − 30) / 4 = 172.
		cellSize = (screenWidth - 30) / 4;

		addButton = (Button) findViewById(R.id.bt_add);
		addButton.setOnClickListener(new FinishClickListener(this));
	}
	
	void updateTabColors(int index)
	{
		// Index 0 highlights breakfastTab and dims lunchTab. Any other index does the reverse.
		if(index==0)
		{
			breakfastTab.setTextColor(getResources().getColor(
					R.color.dark_green));
			breakfastTab
					.setBackgroundResource(R.drawable.mmy_bg_tab_select);
			lunchTab.setTextColor(getResources().getColor(
					R.color.default_color_text));
			lunchTab.setBackgroundColor(getResources().getColor(
					R.color.title_bg_color));
		}
		else
		{
			breakfastTab.setTextColor(getResources().getColor(
					R.color.default_color_text));
			breakfastTab.setBackgroundColor(getResources().getColor(
					R.color.title_bg_color));
			lunchTab
					.setBackgroundResource(R.drawable.mmy_bg_tab_select);
			lunchTab.setTextColor(getResources().getColor(
					R.color.dark_green));
		}
	}
	
	void loadMeals(int weekType)
	{
		// The progress dialog is shown before the thread starts. The result arrives
		// asynchronously.
		showProgressDialog();
		new WeekMealsThread(MainBabyshowNutritionalMealsActivity.this, weekType).start();
	}

	void loadImage(String imageUrl,
			final ImageView mImageView)
	{

		// A cached drawable is used immediately when loadDrawable returns one. Otherwise the
		// default background is shown, and the callback is given the image view.
		Drawable cachedImage = session.loadDrawable(imageUrl,
				"", new ImageBackgroundCallback(this, mImageView));
		if (cachedImage == null)
		{
			mImageView.setBackgroundResource(R.drawable.mmy_bg_topic_default);
		}
		else
		{
			mImageView.setBackgroundDrawable(cachedImage);
		}

	}
	
	void fillMeals(ArrayList<Conversation> nutriMeals) 
	{
		// All cells are cleared first, so cells whose meals are no longer in the list go back to
		// blank.
		clearMealHighlights();
		for(int i=0;i<nutriMeals.size();i++)
		{
			Conversation nutriMeal=nutriMeals.get(i);
			// Cell index = (weekday − 1) × 4 + slot − 1. For example, weekday "3" and slot "2"
			// give 2 × 4 + 1 = 9. Non-numeric strings throw NumberFormatException.
			int cellNum = (Integer.parseInt(nutriMeal
					.getSubtitle()) - 1)
					* 4 +Integer.parseInt(nutriMeal.getLastMessage())- 1;
			LinearLayout cell = (LinearLayout) mealCells.get(cellNum);
			ImageView iv = (ImageView) cell.findViewById(R.id.iv_menu);
			LinearLayout cloudLayout = (LinearLayout) cell
					.findViewById(R.id.ll_cloud);
			TextView nutriName = (TextView) cell.findViewById(R.id.tv_menu_name);
			loadImage(nutriMeal.getUrl(), iv);
			cloudLayout.setVisibility(View.VISIBLE);
			nutriName.setText(nutriMeal.getDescription());
			
		}
	}

	/**
	 * 构造营养餐表格。
	 */
	void buildMealTable()
	{
		mealTable = (TableLayout) findViewById(R.id.tl_meals);
		// The header row has a narrow blank corner cell (27 × 40) followed by four meal-time
		// labels of cellSize × 40.
		TableRow row0 = new TableRow(MainBabyshowNutritionalMealsActivity.this); // 第一行(只显示餐名)

		// 第一个单元格为空白。
		for (int j = 0; j < 5; j++)
		{
			if (j == 0)
			{ // 第0行第0列
				LinearLayout.LayoutParams p;
				LayoutInflater inflaterCell = LayoutInflater.from(this);
				View cell0 = inflaterCell.inflate(R.layout.meal_item, null);

				LinearLayout layout0 = (LinearLayout) cell0
						.findViewById(R.id.mealContainer);
				p = new LinearLayout.LayoutParams(27, 40);
				layout0.setLayoutParams(p);

				row0.addView(cell0);
			}
			else
			{

				LayoutInflater inflaterCell = LayoutInflater.from(this);
				View cell0 = inflaterCell.inflate(R.layout.meal_item, null);

				LinearLayout layout0 = (LinearLayout) cell0
						.findViewById(R.id.mealContainer);
				LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
						cellSize, 40);
				layout0.setLayoutParams(p);

				TextView mealTime = (TextView) cell0
						.findViewById(R.id.meal_time);
				mealTime.setText(mealTimeNames[j - 1]);

				row0.addView(cell0);
			}

		}
		mealTable.addView(row0);

		// 单元格编号在所有行中连续递增，作为点击时的位置。
		int cellCount = 0;
		// Each of the seven rows has one weekday cell followed by four meal cells, 28 meal cells
		// in total.
		for (int i = 0; i < 7; i++)
		{
			TableRow rowi = new TableRow(
					MainBabyshowNutritionalMealsActivity.this);

			for (int j = 0; j < 5; j++)
			{
				// 每一行，第一个单元格为星期。
				if (j == 0)
				{
					LayoutInflater inflaterCell = LayoutInflater.from(this);
					View cell0 = inflaterCell.inflate(R.layout.week_item, null);

					LinearLayout layout0 = (LinearLayout) cell0
							.findViewById(R.id.cell_week);
					TextView meal_week = (TextView) layout0
							.findViewById(R.id.meal_week);

					LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
							27, cellSize);
					layout0.setLayoutParams(p);

					ImageView week_img = (ImageView) layout0
							.findViewById(R.id.week_img);
					// The weekday icon is chosen by row index: rows 0 and 3 use one image, rows 1,
					// 4 and 6 a second, and rows 2 and 5 the third.
					if (i == 0 || i == 3)
					{
						week_img.setBackgroundResource(R.drawable.menu_week_sun);
					}
					else if (i == 1 || i == 4 || i == 6)
					{
						week_img.setBackgroundResource(R.drawable.menu_week_noon);
					}
					else
					{
						week_img.setBackgroundResource(R.drawable.week_three);
					}

					meal_week.setText(weekdayNames[i]);

					rowi.addView(cell0);
				}
				else
				{
					LayoutInflater inflaterCell = LayoutInflater.from(this);
					View cell0 = inflaterCell.inflate(R.layout.meal, null);

					LinearLayout layout0 = (LinearLayout) cell0
							.findViewById(R.id.meal_layout);
					LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
							cellSize, cellSize);
					layout0.setLayoutParams(p);

					LinearLayout cloudBg = (LinearLayout) cell0
							.findViewById(R.id.ll_cloud);
					cloudBg.setVisibility(View.GONE);

					// The view id and the mealCells index are both cellCount. For example, the
					// fourth meal cell of the third row gets 2 × 4 + 3 = 11, which onClick decodes
					// back to row 2, column 3.
					layout0.setId(cellCount);
					layout0.setOnClickListener(this);
					layout0.setOnLongClickListener(this);
					rowi.addView(cell0);

					mealCells.add(cellCount, layout0);
					cellCount++;
				}

			}

			mealTable.addView(rowi);
		}
	}

	void clearMealHighlights() 
	{
		// Hides the overlay and resets the image on every meal cell, leaving the cells themselves
		// in place.
		for(int i=0;i<mealCells.size();i++)
		{
			LinearLayout cell = (LinearLayout) mealCells.get(i);
			
			ImageView iv = (ImageView) cell.findViewById(R.id.iv_menu);
			LinearLayout cloudLayout = (LinearLayout) cell
					.findViewById(R.id.ll_cloud);
			cloudLayout.setVisibility(View.GONE);
			iv.setBackgroundResource(R.drawable.mmy_bg_menu_default);
			
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent)
	{
		// Only the detail and upload screens trigger a reload, and only when they return
		// RESULT_OK.
		if (requestCode == REQUEST_DETAIL || requestCode == REQUEST_UPLOAD)
		{
			Log.i("xiaoming", "requestCode=" + requestCode + " resultCode="
					+ resultCode);
			if (resultCode == RESULT_OK)
			{
				// 返回时重新加载营养餐
				Log.i("xiaoming", "update meals");
				loadMeals(weekType);
			}
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onClick(View v)
	{
		// The id is decoded into a 0-based row and column. For example, id 9 gives row 2, column
		// 1, so findMeal is called with "3" and "2".
		int cellNum = v.getId();
		Log.i("xiaoming", "click picture");
		int rowNum = cellNum / 4;
		int colNum = cellNum % 4;
		Log.i("xiaoming", "items index=" + (rowNum * 4 + colNum));
		
		Conversation nutritionmeal = null;
		if (weekType == 0)
		{
			nutritionmeal = findMeal(""+(rowNum+1), ""+(1+colNum), weekMeals);
			
		}
		else
		{
			nutritionmeal = findMeal(""+(rowNum+1), ""+(1+colNum), otherWeekMeals);
		}

		// A missing or inactive meal falls through to the upload path.
		if (nutritionmeal != null && nutritionmeal.isActive())
		{
			// 显示具体的营养餐
			Log.i("xiaoming", "有食谱");
			Intent i = new Intent(this, MainSnapshotNutriMealDetailActivity.class);
			i.putExtra("NutriMealVo", nutritionmeal);
			i.putExtra("weekType", weekType);
			Log.i("xiaoming", "mealType===" + weekType);
			this.startActivityForResult(i, REQUEST_DETAIL);
		}
		else
		{
			// 判断身份，有权限才可上传营养餐。
			if (new com.xd.util.ClassNameResolver().hasNutritionPermission(MainBabyshowNutritionalMealsActivity.this))
			{
				Log.i("xiaoming", "点击了其他");
				Intent i = new Intent(this, MainSnapshotNutriMealUpload.class);
				// Weekday and slot are passed 1-based, matching the values that findMeal compares
				// against.
				i.putExtra("weekday", rowNum+1);
				i.putExtra("tagNum", colNum+1);
				i.putExtra("weekType", weekType);
				this.startActivityForResult(i, REQUEST_UPLOAD);
			}
			else
			{
				showToast("您没有权限上传膳食图片");
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mmy_snapshot_nutritional_meals_activity);
		
		// initViews must run first, because buildMealTable sizes its cells with the cellSize that
		// initViews computes.
		initViews();
		buildMealTable();
		loadMeals(weekType);
		
	}

	@Override
	public boolean onLongClick(View v)
	{
		// Without permission the method returns false, so the long press is not consumed.
		if (new com.xd.util.ClassNameResolver().hasNutritionPermission(MainBabyshowNutritionalMealsActivity.this))
		{
			// 可以删除
			Log.i("xiaoming", "long click " + v.getId());
			int cellNum = v.getId();
			Log.i("xiaoming", "click picture");
			int rowNum = cellNum / 4;
			int colNum = cellNum % 4;
			Log.i("xiaoming", "items index=" + (rowNum * 4 + colNum));
			
			Conversation meal = null;
			if(weekType==0)
			{
				meal=findMeal(""+(1+rowNum), ""+(1+colNum), weekMeals); 			
			}
			else
			{
				meal=findMeal(""+(1+rowNum), ""+(1+colNum), otherWeekMeals); 				
			}
			
			// Only an active meal gets the delete prompt. Either way, true is returned for a
			// permitted user, so the long press is always consumed.
			if (meal != null && meal.isActive())
			{
				Log.i("xiaoming", "准备删除营养膳食");

				DialogInterface.OnClickListener deleteListener = new MealDialogClickListener(
						MainBabyshowNutritionalMealsActivity.this, meal);
				AlertDialog deleteDialog = new AlertDialog.Builder(
						MainBabyshowNutritionalMealsActivity.this)
						.setIcon(R.drawable.top_logo)
						.setTitle("温馨提示").setMessage("要删除该膳食吗？")
						.setPositiveButton("确定", deleteListener)
						.setNegativeButton("取消", null).create();

				deleteDialog.show();

			}
			return true;
		}
		else
		{
			showToast("您没有权限删除该相片");
			return false;
		}
		
	}

}
