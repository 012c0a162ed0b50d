package com.hp.ov.dynamicViews.servlets.ovtopmd;

import java.util.ListResourceBundle;

//***************************************************************************************************
//Module Comments                                                                                   
//
//This resource bundle contains the strings used in the ovtopmd module for the dynamicViews servlet.
//***************************************************************************************************
public class dynamicViewsServletsOvtopmdRes_ja extends ListResourceBundle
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
     * Keys must match across every locale of this bundle. {0} and {1} are filled by position, and
     * key 1 ends open so a reason can follow.
     */
    static final Object[][] contents =
    {
        // LOCALIZE THIS
        {"1", "ネットワーク ID のリストを取得できません。\n理由: "},
        {"2", "ネットワーク名: {0} 番号 {1}"},
        {"3", "N/A"},
        {"4", "ノード {0} のセグメントが見つかりませんでした。"},
        {"5", "ID が「{0}」のセグメントにノードが見あたりません。 "},
        {"6", "ステーション ID のリストを取得できません。"},
        {"7", "テーブル"},
        
        //END OF MATERIAL TO LOCALIZE
    };
}
