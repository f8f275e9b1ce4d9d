/*
 * Gson model of the banner config that BannerFragment reads. It describes either a web page or an
 * image with a click URL, plus timers in seconds and the krestik visibility flag.
 */
package com.belberex.auto.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Banner {

	@Expose
	@SerializedName("visible")
	private  Boolean visible;
	@Expose
	@SerializedName("webview")
	private  String webview;
	@Expose
	@SerializedName("image")
	private  String image;
	@Expose
	@SerializedName("url")
	private  String url;
	@Expose
	@SerializedName("timer_close")
	private  Integer timerClose;
	@Expose
	@SerializedName("timer_auto_close")
	private  Integer timerAutoClose;
	@Expose
	@SerializedName("tokens")
	private  String[] tokens;
	@Expose
	@SerializedName("krestikvisible")
	private  Boolean krestikVisible;

	public Boolean getVisible() {
		return visible;
	}
	/**
	 * Returns "" instead of null, so callers can use length and startsWith without a null check.
	 */
	public String getWebview() { return webview == null ? "" : webview ; }

	public String getImage() {
		return image;
	}
	public String getUrl() {
		return url;
	}
	public Integer getTimerClose() {
		return timerClose;
	}
	public Integer getTimerAutoClose() {
		return timerAutoClose;
	}
	public String[] getTokens() {
		return tokens;
	}
    public  boolean getKrestikVisible() { return  krestikVisible; }
}
