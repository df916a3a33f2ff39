/*
 * Mutable holder of permission items, each kept as the exact string the server sent; the class
 * does no parsing, comparing or defaulting, so an item that is never set stays null.
 */
package com.xd.connect;

/**
 * 登录用户的权限信息，LoginParser 从登录返回的 UserAuthority 节点里逐项读出（每个子节点一项，
 * 字段名同节点名），MyApplication 保存它（setAdminInfo/getAdminInfo），ClassNameResolver 把它存到
 * 本地。Each value is the text the server sent for that item, e.g. mmxg (修改密码) is a string of
 * permission digits and KindergartenWeb is "0" when the user has no kindergarten web site.
 */
public class AdminInfo {

	/**
	 * Null until setAdmin runs; any text, including an empty string, is stored as given.
	 */
	private String admin;
	private String bmsz;
	private String yggl;
	private String yezl;
	private String jzzl;
	private String yhgl;
	private String yecard;
	private String zgcard;
	private String readcard;
	private String dload;
	private String hdxm;
	private String zxap;
	private String kcsz;
	private String jagl;
	private String yyss;
	private String tjjl;
	private String ygbb;
	private String yebb;
	private String kqbb;
	private String ssbb;
	private String tjbb;
	private String mmxg;
	private String ywtz;
	private String zxbz;
	private String gzrz;
	private String gzzm;
	private String sms;
	private String fwgl;
	private String swgl;
	private String jbdj;
	private String ymjz;
	private String jbbb;
	private String ymbb;
	private String jtfw;
	private String jtsw;
	private String jtsp;
	private String yeyjbxx;
	/**
	 * Kept as text, so a check for no web site compares with the string "0"; treating it as a
	 * number would first need parsing.
	 */
	private String kindergartenWeb;

	/**
	 * Returns the stored text unchanged, or null if setAdmin was never called.
	 */
	public String getAdmin() {
		return admin;
	}

	/**
	 * Like every setter here, keeps the reference as passed, with no trimming or checks.
	 */
	public void setAdmin(String admin) {
		this.admin = admin;
	}

	public void setBmsz(String bmsz) {
		this.bmsz = bmsz;
	}

	public void setYggl(String yggl) {
		this.yggl = yggl;
	}

	public void setYezl(String yezl) {
		this.yezl = yezl;
	}

	public void setJzzl(String jzzl) {
		this.jzzl = jzzl;
	}

	public void setYhgl(String yhgl) {
		this.yhgl = yhgl;
	}

	public void setYecard(String yecard) {
		this.yecard = yecard;
	}

	public void setZgcard(String zgcard) {
		this.zgcard = zgcard;
	}

	public void setReadcard(String readcard) {
		this.readcard = readcard;
	}

	public void setDload(String dload) {
		this.dload = dload;
	}

	public void setHdxm(String hdxm) {
		this.hdxm = hdxm;
	}

	public void setZxap(String zxap) {
		this.zxap = zxap;
	}

	public void setKcsz(String kcsz) {
		this.kcsz = kcsz;
	}

	public void setJagl(String jagl) {
		this.jagl = jagl;
	}

	/**
	 * Returns null if setYyss was never called, so callers must handle null.
	 */
	public String getYyss() {
		return yyss;
	}

	public void setYyss(String yyss) {
		this.yyss = yyss;
	}

	public void setTjjl(String tjjl) {
		this.tjjl = tjjl;
	}

	public void setYgbb(String ygbb) {
		this.ygbb = ygbb;
	}

	public void setYebb(String yebb) {
		this.yebb = yebb;
	}

	public void setKqbb(String kqbb) {
		this.kqbb = kqbb;
	}

	public void setSsbb(String ssbb) {
		this.ssbb = ssbb;
	}

	public void setTjbb(String tjbb) {
		this.tjbb = tjbb;
	}

	/**
	 * Returns the whole digit string; a single permission has to be read from its characters,
	 * since this class does not split it.
	 */
	public String getMmxg() {
		return mmxg;
	}

	public void setMmxg(String mmxg) {
		this.mmxg = mmxg;
	}

	public void setYwtz(String ywtz) {
		this.ywtz = ywtz;
	}

	public void setZxbz(String zxbz) {
		this.zxbz = zxbz;
	}

	public void setGzrz(String gzrz) {
		this.gzrz = gzrz;
	}

	public void setGzzm(String gzzm) {
		this.gzzm = gzzm;
	}

	/**
	 * Null if setSms was never called; callers should test for null before comparing the text.
	 */
	public String getSms() {
		return sms;
	}

	public void setSms(String sms) {
		this.sms = sms;
	}

	public void setFwgl(String fwgl) {
		this.fwgl = fwgl;
	}

	public void setSwgl(String swgl) {
		this.swgl = swgl;
	}

	public void setJbdj(String jbdj) {
		this.jbdj = jbdj;
	}

	public void setYmjz(String ymjz) {
		this.ymjz = ymjz;
	}

	public void setJbbb(String jbbb) {
		this.jbbb = jbbb;
	}

	public void setYmbb(String ymbb) {
		this.ymbb = ymbb;
	}

	public void setJtfw(String jtfw) {
		this.jtfw = jtfw;
	}

	public void setJtsw(String jtsw) {
		this.jtsw = jtsw;
	}

	public void setJtsp(String jtsp) {
		this.jtsp = jtsp;
	}

	public void setYeyjbxx(String yeyjbxx) {
		this.yeyjbxx = yeyjbxx;
	}

	/**
	 * Null before setKindergartenWeb runs; "0".equals(value) gives false on null instead of
	 * throwing.
	 */
	public String getKindergartenWeb() {
		return kindergartenWeb;
	}

	/**
	 * Overwrites any earlier value, so if the item is set twice the last call wins.
	 */
	public void setKindergartenWeb(String kindergartenWeb) {
		this.kindergartenWeb = kindergartenWeb;
	}

	/** 用户的 admin 项，即 getAdmin()。 */
	/** 修改密码权限（mmxg），即 getMmxg()。 */
	/** 幼儿园网站权限（KindergartenWeb），即 getKindergartenWeb()；"0" 表示没有。 */}
