/*
 * Static, process-wide screen metrics that convert sizes between a 1280x720 design layout,
 * uiScale-based units and fractions of the screen. Call setScreenSize before computeScale or
 * computeRatio, because both read the stored size. Until the size is set, screenWidth and
 * screenHeight are -1, and getScreenWidth and getScreenHeight return the fallback fields instead.
 * The scale and ratio fields stay at 1 until they are computed.
 */
package com.netease.next.tvgame.assist.view;

public class DisplayScale {

  public static int baseWidth, fallbackWidth, fallbackHeight;
  public static float pixelScale;
  public static float uiScale = 1;
  /**
   * -1 marks the size as not yet set; the getters test for this value.
   */
  private static int screenWidth = -1;
  private static int screenHeight = -1;
  public static float widthScale = 1, heightScale = 1;
  public static float widthRatio = 1, heightRatio = 1; 
  /** One factor for both axes (the smaller of the two), so laid-out shapes keep their proportions. */
  public static float scale = 1;

  public static void setScreenSize(int width, int height) {
    DisplayScale.screenWidth = width;
    DisplayScale.screenHeight = height;
  }
  
  public static void computeScale() {
  	// For a 1920x1080 screen the 0.1 nudge gives 1920.1/1280 ≈ 1.50008 and 1080.1/720 ≈ 1.50014,
  	// so each quotient sits just above the exact ratio.
  	DisplayScale.widthScale = (DisplayScale.screenWidth + 0.1f) / 1280.0f;
  	DisplayScale.heightScale = (DisplayScale.screenHeight + 0.1f) / 720.0f;
  	DisplayScale.scale = Math.min(DisplayScale.widthScale, DisplayScale.heightScale);
  }
  
	public static void setUiScale(float scale) {
		DisplayScale.uiScale = scale;
	}
  
  public static void computeRatio(int widthRatio, int heightRatio) {
  	DisplayScale.widthRatio = (DisplayScale.screenWidth + 0.1f) / widthRatio;
  	DisplayScale.heightRatio = (DisplayScale.screenHeight + 0.1f) / heightRatio;
  }
  
  public static int scaleDp(float dp) {
  	// Adding 0.5 before the int cast rounds non-negative results to the nearest integer: uiScale
  	// 1.5 with dp 3 gives 4.5 + 0.5, which is 5.
  	return ( int ) (uiScale * dp + 0.5f);
  }
  
  public static int unscaleDp(float px) {
  	return ( int ) (px / uiScale + 0.5f);
  }
  
  public static int scaleTruncate(float dp) {
  	// Truncates instead of rounding, so uiScale 1.5 with dp 3 gives 4.
  	return ( int ) (uiScale * dp);
  }
  
  public static int unscaleTruncate(float px) {
  	return ( int ) (px / uiScale);
  }
  
  public static int scaleWidth(float percent) {
  	// Reads screenWidth directly, so before setScreenSize this multiplies -1 and does not use
  	// fallbackWidth.
  	return ( int ) (screenWidth * percent);
  }
  
	public static int scaleHeight(float percent) {
		return ( int ) (screenHeight * percent);
	}
	
	public static int adaptWidth(int size) {
		// A widthScale of 0 or 1 returns size unchanged.
		if (widthScale == 0 || widthScale == 1)
			return size;
		return ( int ) (size * widthScale);
	}
	
	public static int adaptHeight(int size) {
		if (heightScale == 0 || heightScale == 1)
			return size;
		return ( int ) (size * heightScale);
	}	
  
  public static int getScreenWidth() {
  	if (screenWidth == -1)
  		return fallbackWidth;
  	else
  		return screenWidth;
  }
  
	public static int getScreenHeight() {
		if (screenHeight == -1)
			return fallbackHeight;
		else
			return screenHeight;
	}

	public static boolean isPortrait() {
		// While both sizes are unset they are both -1, so this returns false.
		return screenWidth < screenHeight;
	}
  
	/**
	 * 屏幕宽度百分比所对应的程序或界面的实际宽度
	 * @param rate 	百分比=[0, 1]; 如 widthPercent(0.15) 表示获取屏幕宽度的15%所对应的程序像素值
	 * @return 和要获取屏幕多少比率的宽度相对应的实际程序像素值
	 */
	public static int widthPercent(double rate) {
		// Goes through getScreenWidth, so the fallback width applies before setScreenSize; for
		// example, 0.15 of 1280 gives 192.
		return (int) (rate * getScreenWidth());
	}
	
	/**
	 * 屏幕高度百分比所对应的程序或界面的实际高度
	 * @param rate 	百分比=[0, 1]; 如  heightPercent(0.3) 表示获取屏幕高度的30%所对应的程序像素值
	 * @return 和要获取屏幕多少比率的高度相对应的实际程序像素值
	 */
	public static int heightPercent(double rate) {
		return (int) (rate * getScreenHeight());
	}	  
}
