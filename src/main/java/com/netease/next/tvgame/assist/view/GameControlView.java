/*
 * Builds the game control screen from an inflated layout, picks one of three control panels by
 * game package name, and tracks whether input is in mouse or HANDER mode. The mode check box
 * performs the actual switch through ModeCheckListener. That listener reads and writes this view's
 * package-private fields (currentControl, luandouView, guideButton, titleText, mode and
 * skipNotify) and passes the new mode to inputProcessor. Call setInputEventProcessor before the
 * check box can change, because the listener calls inputProcessor. mode starts as MOUSE, which
 * matches the unchecked box.
 */
package com.netease.next.tvgame.assist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.next.tvgame.assist.InputEventProcessor;
import com.netease.next.tvgame.assist.InputEventProcessor.InputMode;
import com.netease.next.tvgame.assist.PointerMouseView;
import com.netease.next.tvgame.assist.R;

/**
 * 游戏控制界面：按游戏包名选择对应的操控布局，并在鼠标模式与触控模式之间切换。
 */
public class GameControlView extends FrameLayout {

	static final String TAG = "TvGameAssist-" + GameControlView.class
			.getSimpleName();	
	
	TextView titleText;
	private View controlLayout;
	private CheckBox modeCheck;

	View currentControl;
	LuandouControlView luandouView;
	private CatControlView catView;
	private NinjaControlView ninjaView;
	private ImageView logoImage;
	Button guideButton;
	
	private PointerMouseView mouseView;
	private int mouseHeight;
	private int mouseWidth;
	
	public InputMode mode = InputMode.MOUSE;
	InputEventProcessor inputProcessor;
	// True: a toggle by the user is told to the TV (setMode clears it for the TV's own switch).
	boolean skipNotify = true;

	public GameControlView(Context context, String packageName) {
		super(context);
		initViews(packageName);
	}

	public GameControlView(Context context, AttributeSet attrs, String
			packageName) {
		super(context, attrs);
		initViews(packageName);
	}
	
	public GameControlView(Context context, AttributeSet attrs, int defStyle, 
			String packageName) {
		super(context, attrs, defStyle);
		initViews(packageName);
	}

	public void initViews(String packageName) {
		controlLayout = inflate(getContext(), R.layout.activity_game_control,
				null);
		// The layout is added before any findViewById call, because those lookups search this
		// view's children.
		addView(controlLayout);

		guideButton = (Button) findViewById(R.id.show_guide_btn);
		titleText = (TextView) findViewById(R.id.title_text);
		luandouView = (LuandouControlView) findViewById(R.id
				.control_luandou_layout);
		catView = (CatControlView) findViewById(R.id.control_cat_layout);
		ninjaView = (NinjaControlView) findViewById(R.id.control_ninja_layout);

		logoImage = (ImageView) findViewById(R.id.netease_image);
		// Runs after the panels and logo are looked up, because it uses them. It also runs before
		// the check box listener is attached.
		setGameLayout(packageName);

		modeCheck = (CheckBox) findViewById(R.id.change_mode_check);
		modeCheck.setOnCheckedChangeListener(new ModeCheckListener(this));
		mouseView = (PointerMouseView) findViewById(R.id.circle_mouse_view);
	}

	public void setInputEventProcessor(InputEventProcessor inputProcessor_) {
		inputProcessor = inputProcessor_;
	}

	public void setGameLayout(String packageName) {
		// Any other package falls back to the luandou panel with a solid background and the logo
		// shown. The third branch keeps the layout's own background.
		if (packageName.equals("com.netease.ldxy.ali_tv")) {
			currentControl = luandouView;
			controlLayout.setBackgroundResource(R.drawable.luandou_control_bg);
			logoImage.setVisibility(View.GONE);
		} else if (packageName.equals("com.netease.tjo.ntv")) {
			currentControl = catView;
			controlLayout.setBackgroundResource(R.drawable.cat_control_bg);
			logoImage.setVisibility(View.GONE);
		} else if (packageName.equals("com.netease.rz")) {
			currentControl = ninjaView;
			logoImage.setVisibility(View.GONE);
		} else {
			currentControl = luandouView;
			controlLayout.setBackgroundColor(0xFF23232F);
			logoImage.setVisibility(View.VISIBLE);
		}
	}
	
	public void setMouseSize(int width, int height) {
		mouseWidth  = width;
		mouseHeight = height;
		mouseView.setPointerPosition(mouseWidth, mouseHeight);
	}
	
	/**
	 * Switches to the given input mode, showing a toast when it differs from the current one.
	 */
	public void setMode(InputMode newMode) {
		Log.d(TAG, "OldMode -- NewMode: " + mode + " --> " + newMode);
		// When the mode is unchanged, nothing happens: no toast and no click.
		if (newMode != mode) {
			String tip = getResources().getString(R.string.model_toast_string);
			Toast toast = Toast.makeText(getContext(), tip, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			// performClick toggles the check box, which calls ModeCheckListener. Clearing
			// skipNotify first makes that call pass false to setInputMode. The listener then sets
			// the flag back to true.
			skipNotify = false;
			modeCheck.performClick();
		}
	}
	
}
