/*
 * Holds process-wide shared state in one lazily created instance that callers reach through
 * getInstance(): the current user's id and chat type, a Context, connectivity and chat flags,
 * location, an invitation link, lists of ad unit IDs grouped by network and ad format, and integer
 * counters and switches for ads. There is no logic beyond plain get and set, except that getCity()
 * turns null into an empty string. Getters hand back the stored List and Set objects themselves,
 * so a caller that adds to one changes what every other caller sees. Setters replace the stored
 * reference.
 */
package com.pririnia.tamilvideostatus.AdsManagement;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AppContext {

    /**
     * Assigned on the first getInstance() call and never reset in this class, so every value
     * stored below lasts as long as the class stays loaded.
     */
    private static AppContext sInstance;

    private String currentUserId;

    /**
     * Holds whatever Context a caller passes to setContext(). getContext() returns null until
     * then.
     */
    private Context context;
    private String chatType;

    /**
     * volatile covers only these two references, not the sets' contents. Nothing in this class
     * reassigns them, so callers share one Set each and change it in place through the getters.
     */
    private volatile Set<String> sentIds = new HashSet<>();
    private volatile Set<String> onlineUser = new HashSet<>();

    private boolean isInternetConnected;
    private boolean isFromChat;
    private String invitationLink;



    /**
     * Ad unit ID lists, one per network and format. Each starts empty rather than null. Being
     * package-private, they can also be read or replaced directly by code in the same package,
     * bypassing the getters.
     */
    List<String> fbintertial = new ArrayList<>();
    List<String> ggintertial = new ArrayList<>();
    List<String> ggbanner = new ArrayList<>();
    List<String> ggnative = new ArrayList<>();

    List<String> admobintertial = new ArrayList<>();
    List<String> admobbanner = new ArrayList<>();
    List<String> admobnative = new ArrayList<>();

    /**
     * Private, so getInstance() is the only way to obtain an instance.
     */
    private AppContext() {
    }

    /**
     * Builds the instance on the first call. Every later call returns that same object.
     */
    public static AppContext getInstance() {
        if (sInstance == null)
            sInstance = new AppContext();

        return sInstance;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    public String getChatType() {
        return chatType;
    }

    public void setCurrentUserChatType(String chatType) {
        this.chatType = chatType;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Set<String> getSentIds() {
        return sentIds;
    }

    public Set<String> getOnlineUser() {
        return onlineUser;
    }

    public boolean isInternetConnected() {
        return isInternetConnected;
    }

    public void setInternetConnected(boolean internetConnected) {
        isInternetConnected = internetConnected;
    }

    public boolean isFromChat() {
        return isFromChat;
    }

    public void setFromChat(boolean fromChat) {
        isFromChat = fromChat;
    }

    /**
     * Both coordinates are 0.0 until set, so a caller cannot tell an unset location from the point
     * 0,0.
     */
    double latitude;

    double longitude;

    String city;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Turns a null or never-set city into "", so callers can concatenate or compare it without a
     * null check. The other String getters can return null.
     */
    public String getCity() {
        return city == null?"":city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getInvitationLink() {
        return invitationLink;
    }

    public void setInvitationLink(String invitationLink) {
        this.invitationLink = invitationLink;
    }

    public List<String> getFbintertial() {
        return fbintertial;
    }

    /**
     * Stores the caller's list as is, with no copy. A null passed here is what getFbintertial()
     * returns afterwards. The other list setters below behave the same way.
     */
    public void setFbintertial(List<String> fbintertial) {
        this.fbintertial = fbintertial;
    }

    public List<String> getGgintertial() {
        return ggintertial;
    }

    public void setGgintertial(List<String> ggintertial) {
        this.ggintertial = ggintertial;
    }

    public List<String> getGgbanner() {
        return ggbanner;
    }

    public void setGgbanner(List<String> ggbanner) {
        this.ggbanner = ggbanner;
    }

    public List<String> getGgnative() {
        return ggnative;
    }

    public void setGgnative(List<String> ggnative) {
        this.ggnative = ggnative;
    }

    /**
     * A second group of format lists, separate from the gg lists above, each with its own getter
     * and setter.
     */
    List<String> Googleintertial = new ArrayList<>();
    List<String> Googlebanner = new ArrayList<>();
    List<String> Googlenative = new ArrayList<>();






    public List<String> getGoogleintertial() {
        return Googleintertial;
    }

    public void setGoogleintertial(List<String> googleintertial) {
        Googleintertial = googleintertial;
    }

    public List<String> getGooglebanner() {
        return Googlebanner;
    }

    public void setGooglebanner(List<String> googlebanner) {
        Googlebanner = googlebanner;
    }

    public List<String> getGooglenative() {
        return Googlenative;
    }

    public void setGooglenative(List<String> googlenative) {
        Googlenative = googlenative;
    }



    /**
     * Starts at 1, while the other counters and switches below start at 0.
     */
    int click_count_for_ads = 1;


    public int getClick_count_for_ads() {
        return click_count_for_ads;
    }

    public void setClick_count_for_ads(int click_count_for_ads) {
        this.click_count_for_ads = click_count_for_ads;
    }


    int click_count_for_admob_ads = 1;
    int Is_Show_Random_Ads_Admob = 0;

    public int getClick_count_for_admob_ads() {
        return click_count_for_admob_ads;
    }

    public void setClick_count_for_admob_ads(int click_count_for_admob_ads) {
        this.click_count_for_admob_ads = click_count_for_admob_ads;
    }

    public int getIs_Show_Random_Ads_Admob() {
        return Is_Show_Random_Ads_Admob;
    }

    public void setIs_Show_Random_Ads_Admob(int is_Show_Random_Ads_Admob) {
        Is_Show_Random_Ads_Admob = is_Show_Random_Ads_Admob;
    }

    /**
     * This class only stores counts and never increments them, so a caller that updates one must
     * read it with the getter and write it back with the setter.
     */
    int FbClickCount = 0;

    public int getFbClickCount() {
        return FbClickCount;
    }

    public void setFbClickCount(int fbClickCount) {
        FbClickCount = fbClickCount;
    }

    int AdmobClickCount = 0;

    public int getAdmobClickCount() {
        return AdmobClickCount;
    }

    public void setAdmobClickCount(int admobClickCount) {
        AdmobClickCount = admobClickCount;
    }

    int FacebookClickCount = 0;
    int GoogleClickCount = 0;

    public int getFacebookClickCount() {
        return FacebookClickCount;
    }

    public void setFacebookClickCount(int facebookClickCount) {
        FacebookClickCount = facebookClickCount;
    }

    /**
     * Switches kept as int rather than boolean. All start at 0, and this class gives no meaning to
     * any other value.
     */
    int ISShowBoth = 0;
    int IsShowOnlyAdmob = 0;
    int IsShowOnlyGoogle = 0;
    int IsShowOnlyFaceBook = 0;
    int IsShowOnlyFB = 0;

    public int getISShowBoth() {
        return ISShowBoth;
    }

    public void setISShowBoth(int ISShowBoth) {
        this.ISShowBoth = ISShowBoth;
    }

    public int getIsShowOnlyAdmob() {
        return IsShowOnlyAdmob;
    }

    public int getIsShowOnlyGoogle(){
        return IsShowOnlyGoogle;
    }

    public void setIsShowOnlyGoogle(int isShowOnlyGoogle){
        IsShowOnlyGoogle = isShowOnlyGoogle;
    }

    public void setIsShowOnlyAdmob(int isShowOnlyAdmob) {
        IsShowOnlyAdmob = isShowOnlyAdmob;
    }

    public int getIsShowOnlyFaceBook() {
        return IsShowOnlyFaceBook;
    }

    public void setIsShowOnlyFaceBook(int isShowOnlyFaceBook) {
        IsShowOnlyFaceBook = isShowOnlyFaceBook;
    }

    public int getIsShowOnlyFB() {
        return IsShowOnlyFB;
    }

    public void setIsShowOnlyFB(int isShowOnlyFB) {
        IsShowOnlyFB = isShowOnlyFB;
    }

    int clickcount = 0;
    int clickcountadmob = 0;
    int clickcountgoogle = 0;

    public int getClickcount() {
        return clickcount;
    }

    public void setClickcount(int clickcount) {
        this.clickcount = clickcount;
    }

    public int getClickcountadmob() {
        return clickcountadmob;
    }

    public void setClickcountadmob(int clickcountadmob) {
        this.clickcountadmob = clickcountadmob;
    }

    public int getGoogleClickCount() {
        return GoogleClickCount;
    }

    public void setGoogleClickCount(int googleClickCount) {
        GoogleClickCount = googleClickCount;
    }

    public int getClickcountgoogle() {
        return clickcountgoogle;
    }

    public void setClickcountgoogle(int clickcountgoogle) {
        this.clickcountgoogle = clickcountgoogle;
    }

    public List<String> getAdmobintertial() {
        return admobintertial;
    }

    public void setAdmobintertial(List<String> admobintertial) {
        this.admobintertial = admobintertial;
    }

    public List<String> getAdmobbanner() {
        return admobbanner;
    }

    public void setAdmobbanner(List<String> admobbanner) {
        this.admobbanner = admobbanner;
    }

    public List<String> getAdmobnative() {
        return admobnative;
    }

    public void setAdmobnative(List<String> admobnative) {
        this.admobnative = admobnative;
    }


    List<String> fbbanner = new ArrayList<>();
    List<String> fbnative = new ArrayList<>();

    public List<String> getFbbanner() {
        return fbbanner;
    }

    public void setFbbanner(List<String> fbbanner) {
        this.fbbanner = fbbanner;
    }

    public List<String> getFbnative() {
        return fbnative;
    }

    public void setFbnative(List<String> fbnative) {
        this.fbnative = fbnative;
    }
}
