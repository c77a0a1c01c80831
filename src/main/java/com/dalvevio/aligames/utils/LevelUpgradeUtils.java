/*
 * Tracks a player's experience total and the level derived from it, both kept in the key-value
 * store from Utils.getSpUtils() under "allExperience" and "levelNumber". addExperience reads the
 * stored total, adds an amount chosen by type, writes it back and hands the new total to addLevel.
 * addLevel derives the level, stores it and uploads it through HttpHelper. getLevel and
 * getAllExperience reread the store on each call, so the fields only hold the last value read.
 */
package com.dalvevio.aligames.utils;

import com.alnedex.lib_utils.Utils;
import com.dalvevio.aligames.config.HttpHelper;

public class LevelUpgradeUtils {

    private int levelNumber;
    private int allExperience;
    private static LevelUpgradeUtils levelUpgradeUtils;
    public static LevelUpgradeUtils getInstance(){
        if (levelUpgradeUtils==null){
            levelUpgradeUtils = new LevelUpgradeUtils();
        }
        return levelUpgradeUtils;
    }

    /**
     * 按类型增加经验值并更新等级
     */
    public void addExperience(int levelUpType) {
        //类型1经验值+18
       allExperience = Utils.getSpUtils().getInt("allExperience", 0);
        // Type 3 and any unlisted type add nothing and write nothing, yet addLevel still runs and
        // uploads the level.
        if (levelUpType == 1) {

            allExperience += 18;
            Utils.getSpUtils().put("allExperience", allExperience);
        }
        //类型2经验值+10
        else if (levelUpType == 2) {
            allExperience += 10;
            Utils.getSpUtils().put("allExperience", allExperience);
        }
        //类型4经验值+10
        else if(levelUpType==4){
            allExperience += 10;
            Utils.getSpUtils().put("allExperience", allExperience);
        }
        //类型5经验值+1
        else if(levelUpType==5){
            allExperience += 1;
            Utils.getSpUtils().put("allExperience", allExperience);
        }
        addLevel(allExperience);
    }

    public void addLevel(int allExperience) {
        //读取已保存的等级
        levelNumber = Utils.getSpUtils().getInt("levelNumber", 1);
        //每3点经验升一级，等级大于1时保存
        levelNumber = allExperience / 3;
        if (levelNumber > 1) {
            Utils.getSpUtils().put("levelNumber", levelNumber);
        }
        // Uploads on every call the level getLevel reports, even when the level was not stored.
        HttpHelper.Companion.uploadGameLevel(0,getLevel());
    }
    public int getLevel(){
        levelNumber = Utils.getSpUtils().getInt("levelNumber", 1);
        return levelNumber;
    }
    public int getAllExperience(){
        allExperience = Utils.getSpUtils().getInt("allExperience", 0);
        return allExperience;
    }
}
