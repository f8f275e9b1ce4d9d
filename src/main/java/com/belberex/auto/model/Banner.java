package com.belberex.auto.model;

import com.c.a.a.a_2;
import com.c.a.a.c_2;

public class Banner {

	@a_2
	@c_2(a = "visible")
	private  Boolean visible;
	@a_2
	@c_2(a = "webview")
	private  String webview;
	@a_2
	@c_2(a = "image")
	private  String image;
	@a_2
	@c_2(a = "url")
	private  String url;
	@a_2
	@c_2(a = "timer_close")
	private  Integer timerClose;
	@a_2
	@c_2(a = "timer_auto_close")
	private  Integer timerAutoClose;
	@a_2
	@c_2(a = "tokens")
	private  String[] tokens;
	@a_2
	@c_2(a = "krestikvisible")
	private  Boolean krestikVisible;

	public Boolean getVisible() {
		return visible;
	}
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
