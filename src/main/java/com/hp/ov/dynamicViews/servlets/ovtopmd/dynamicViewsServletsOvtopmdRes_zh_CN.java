package com.hp.ov.dynamicViews.servlets.ovtopmd;

import java.util.ListResourceBundle;

//***************************************************************************************************
//Module Comments                                                                                   
//
//This resource bundle contains the strings used in the ovtopmd module for the dynamicViews servlet.
//***************************************************************************************************
public class dynamicViewsServletsOvtopmdRes_zh_CN extends ListResourceBundle
{               
//*****************************************************************************************************
//Function Comments
//
//This function gets the contents of the resource bundle.
//*****************************************************************************************************
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy. ListResourceBundle reads it once to
        // build its key lookup.
        return contents;
    }
    /**
     * Keys must match the other locales. Numbered placeholders let each language reorder
     * arguments, as key 5 does here by putting {0} last.
     */
    static final Object[][] contents =
    {
        // LOCALIZE THIS
        {"1", "无法获取网络 ID 列表。\n原因: "},
        {"2", "网络名称:{0} 网络号 {1}"},
        {"3", "N/A"},
        {"4", "找不到节点 {0} 的任何网段"},
        {"5", "找不到网段 ID 的任何节点: {0}"},
        {"6", "无法获取工作站 ID 列表。"},
        {"7", "表"},
        
        //END OF MATERIAL TO LOCALIZE
    };
}
