/*
 * Runs StreamMetadataFetcher against a local ICY server and a plain HTTP server. The tests check
 * how a title splits into artist and title, and how the fetcher fails when the server sends no
 * metadata.
 */
package utils;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;

import org.junit.Test;

import station.IcyStreamServer;

/** The ICY metadata rules the now-playing poll rests on. */
public class StreamMetadataFetcherTest {

    /**
     * Builds a new fetcher pointed at the loopback port and refreshes it once, so the result
     * reflects the server's title at that moment.
     */
    private static StreamMetadataFetcher fetch(int port) throws IOException {
        StreamMetadataFetcher fetcher = new StreamMetadataFetcher();
        fetcher.setStreamUrl(new URL("http://127.0.0.1:" + port + "/"));
        fetcher.refreshMetadata();
        return fetcher;
    }

    @Test
    public void titlesWithoutASeparatorOrWithAnEmptyBlock() throws IOException {
        // Port 0 lets the system choose a free port. A title with no separator goes wholly to the
        // title, leaving the artist empty. The server writes UTF-8 and the fetcher decodes it as
        // Latin-1, so "ñ" comes back as two characters.
        try (IcyStreamServer station = new IcyStreamServer(0, "Noticias de la mañana")) {
            int port = station.getPort();
            StreamMetadataFetcher fetcher = fetch(port);
            assertEquals("", fetcher.getArtist());
            assertEquals("Noticias de la maÃ±ana", fetcher.getTitle());

            // An empty title makes the server send a single zero byte as the metadata block, and
            // both getters then return empty strings.
            station.setTitle("");
            fetcher = fetch(port);
            assertEquals("", fetcher.getArtist());
            assertEquals("", fetcher.getTitle());
        }
    }

    @Test
    public void aStreamWithoutMetaintGivesNoMetadata() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // A plain 200 with four bytes and no icy-metaint header: refreshMetadata throws
            // IOException, and after that so does getArtist.
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write(new byte[4]);
            exchange.close();
        });
        server.start();
        try {
            StreamMetadataFetcher fetcher = new StreamMetadataFetcher();
            fetcher.setStreamUrl(new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/"));
            assertThrows(IOException.class, fetcher::refreshMetadata);
            assertThrows(IOException.class, fetcher::getArtist);
        } finally {
            server.stop(0);
        }
    }
}
