package com.hp.ov.dynamicViews.servlets.ovtopmd;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.jetty.server.LocalConnector;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.InputSource;

/**
 * Serves the webapp through its web.xml, as the host joins it, on an embedded Jetty. The topology
 * daemon's stand-in reads the sample topology unless a test points it elsewhere.
 */
public abstract class ViewTestBase
{
    private static Server server;
    private static LocalConnector connector;

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startHost() throws Exception
    {
        server = new Server();
        connector = new LocalConnector(server);
        server.addConnector(connector);
        final WebAppContext context = new WebAppContext("src/main/webapp", "/");
        context.setParentLoaderPriority(true);
        server.setHandler(context);
        server.start();
    }

    @AfterClass
    public static void stopHost() throws Exception
    {
        server.stop();
    }

    @Before
    public void useSampleTopology()
    {
        System.setProperty("topology.file", "stubs/topology.txt");
    }

    // the stand-in reads this text instead, for the rest of the test
    protected void useTopology(final CharSequence text) throws Exception
    {
        final File file = folder.newFile();
        Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("topology.file", file.getPath());
    }

    // the body of the view's answer, which must be one whole XML document
    protected static String get(final String pathAndQuery, final String language) throws Exception
    {
        final String request = "GET /" + pathAndQuery + " HTTP/1.0\r\nAccept-Language: " + language + "\r\n\r\n";
        final ByteBuffer raw = connector.getResponse(ByteBuffer.wrap(request.getBytes(StandardCharsets.UTF_8)));
        final String response = StandardCharsets.UTF_8.decode(raw).toString();
        assertTrue(response, response.contains(" 200 OK") && response.contains("Content-Type: text/xml"));
        final String body = response.substring(response.indexOf("\r\n\r\n") + 4);
        DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(body)));
        return body;
    }

    protected static String get(final String pathAndQuery) throws Exception
    {
        return get(pathAndQuery, "en");
    }
}
