/*
 * Holds build switches for test ads, resume ads and purchase testing, read through a lazily
 * created singleton.
 */
package org.cocos2dx.lua.Tools;

public class MyTools {

    private static boolean m_isRelease = true; // 是否是正式包
    public boolean isTestAd = true; // 是否开启测试广告
    public static boolean isOpenResumeAd = true; //后台返回时，是否开启广告
    public static boolean isPayTest = false; //是否是内购测试

    private static volatile MyTools instance;

    private MyTools() {

    }

    public static MyTools getInstance() {
        if (instance == null) {
            synchronized (MyTools.class) {
                if (instance == null) {
                    instance = new MyTools();
                }
            }
        }
        return instance;
    }

    public boolean getIsRelease() {
        return m_isRelease;
    }

    public boolean getIsTestAd() {return isTestAd;}
    public boolean getIsOpenResumeAd(){return  isOpenResumeAd;}
    public boolean getIsPayMgrTest() {
        return isPayTest;
    }

    /**
     * Because m_isRelease is fixed at true here, the release branch runs. Both branches turn
     * resume ads on and purchase testing off and differ only in isTestAd, which stays true until
     * this method runs.
     */
    public void initSwitch() {
        if (m_isRelease) {
            isTestAd = false;
            isOpenResumeAd = true;
            isPayTest = false;
        } else {
            isTestAd = true;
            isOpenResumeAd = true;
            isPayTest = false;
        }
    }
}
