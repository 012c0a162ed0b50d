package hp.ov.util;

/**
 * Small helpers for writing XML by hand. Only makeSafeXML escapes: callers escape the values they
 * pass to the others.
 */
public final class XMLutil
{
    private XMLutil()
    {
    }

    public static String makeStartElement(final String name)
    {
        return "<" + name + ">";
    }

    public static String makeEndElement(final String name)
    {
        return "</" + name + ">";
    }

    // the element stays open for addAttribute() until closeElement() or endElementWithAttribute()
    public static String openElementWithAttribute(final String name)
    {
        return "<" + name;
    }

    public static String addAttribute(final String key, final String value)
    {
        return " " + key + "=\"" + value + "\"";
    }

    public static String closeElement()
    {
        return ">";
    }

    // the name only says which element is ended, an empty one needs no end tag
    public static String endElementWithAttribute(final String name)
    {
        return "/>";
    }

    public static String makeSafeXML(final String text)
    {
        final StringBuffer sb = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++)
        {
            final char c = text.charAt(i);
            switch (c)
            {
                case '&':  sb.append("&amp;");  break;
                case '<':  sb.append("&lt;");   break;
                case '>':  sb.append("&gt;");   break;
                case '"':  sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default:   sb.append(c);
            }
        }
        return sb.toString();
    }
}
