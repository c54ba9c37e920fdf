/*
 * One refreshMetadata call opens a connection, reads a single metadata block and sets the artist
 * and title fields that the getters return, so setStreamUrl must be called first. The getters
 * throw until a refresh has succeeded.
 */
package utils;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Reads the ICY (SHOUTcast) metadata of a stream: asks for it with "Icy-MetaData: 1", skips the
 * icy-metaint audio bytes and reads one metadata block, whose StreamTitle='Artist - Title' gives
 * the artist and the title. The text is decoded as ISO-8859-1.
 */
public class StreamMetadataFetcher {

    private URL streamUrl;
    private String artist;
    private String title;

    public void setStreamUrl(URL streamUrl) {
        this.streamUrl = streamUrl;
    }

    public void refreshMetadata() throws IOException {
        // Cleared first so that a failed refresh leaves the getters throwing rather than returning
        // older values.
        artist = null;
        title = null;
        HttpURLConnection connection = (HttpURLConnection) streamUrl.openConnection();
        connection.setRequestProperty("Icy-MetaData", "1");
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (InputStream in = connection.getInputStream()) {
            String metaInt = connection.getHeaderField("icy-metaint");
            if (metaInt == null) {
                throw new IOException("The stream sends no icy-metaint header");
            }
            DataInputStream data = new DataInputStream(in);
            data.skipNBytes(Integer.parseInt(metaInt.trim()));
            // The length byte counts 16-byte units: a byte of 3 gives a 48-byte block, and 0 gives
            // an empty block, which yields an empty artist and title.
            byte[] block = new byte[data.readUnsignedByte() * 16];
            data.readFully(block);
            String streamTitle = streamTitle(new String(block, StandardCharsets.ISO_8859_1));
            int dash = streamTitle.indexOf(" - ");
            // For "A - B" dash is 1, so the artist is "A" and the title is "B"; with no " - " the
            // artist is empty and the whole text is the title.
            artist = dash < 0 ? "" : streamTitle.substring(0, dash).trim();
            title = streamTitle.substring(dash < 0 ? 0 : dash + 3).trim();
        } finally {
            connection.disconnect();
        }
    }

    private static String streamTitle(String metadata) {
        String text = metadata.replace("\0", "");
        String key = "StreamTitle='";
        int start = text.indexOf(key);
        if (start < 0) {
            return "";
        }
        start += key.length();
        // Without a closing quote and semicolon, the title runs to the end of the block.
        int end = text.indexOf("';", start);
        return text.substring(start, end < 0 ? text.length() : end);
    }

    public String getArtist() throws IOException {
        if (artist == null) {
            throw new IOException("No metadata has been read");
        }
        return artist;
    }

    public String getTitle() throws IOException {
        if (title == null) {
            throw new IOException("No metadata has been read");
        }
        return title;
    }
}
