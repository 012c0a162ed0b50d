/*
 * Asks for one network view in several languages and checks the table title in each, and in
 * Japanese the column title as well.
 */
package com.hp.ov.dynamicViews.servlets.ovtopmd;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LocalizedMessagesTest extends ViewTestBase
{
    private static void assertTableTitle(final String language, final String title) throws Exception
    {
        final String body = get("networkView?param=Office", language);
        assertTrue(language + ": " + body, body.contains("<table title=\"" + title + "\""));
    }

    @Test
    public void bundledLocalesGetTheirTexts() throws Exception
    {
        // A bare language and a language with a country get the same Japanese text.
        assertTableTitle("ja", "テーブル");
        assertTableTitle("ja-JP", "テーブル");
        assertTableTitle("zh-CN", "表");
        final String body = get("networkView?param=Office", "ja-JP");
        assertTrue(body, body.contains("columnTitle=\"ネットワーク名: office-net 番号 10.1.0.0\""));
    }

    @Test
    public void englishAndUnbundledLocalesGetTheEnglishTexts() throws Exception
    {
        assertTableTitle("en-US", "Table");
        // French has no bundle, so it gets the English text, as English does.
        assertTableTitle("fr-FR", "Table");
    }
}
