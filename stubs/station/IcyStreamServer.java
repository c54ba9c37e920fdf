package station;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the station's stream server, which these machines cannot reach. It serves a
 * SHOUTcast-style stream on this machine: at "/" an endless run of silent audio bytes and, when
 * the client sends "Icy-MetaData: 1", a metadata block after every METAINT audio bytes that
 * holds StreamTitle='...' in UTF-8 (an empty title sends an empty block). The title is set when
 * it starts and changes with setTitle or a request to /admin.cgi?mode=updinfo&song=NEW_TITLE.
 * Each connection ends when the client closes it or after MAX_BYTES bytes.
 * Run alone: java stubs/station/IcyStreamServer.java [port] [title]
 */
public class IcyStreamServer implements AutoCloseable {

    public static final int METAINT = 8192;
    private static final int MAX_BYTES = 4 * 1024 * 1024;

    private final ServerSocket serverSocket;
    private volatile String title;

    public IcyStreamServer(int port, String title) throws IOException {
        this.title = title;
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::accept, "icy-stream-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread worker = new Thread(() -> serve(socket), "icy-stream-client");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = in.readLine();
            boolean wantsMetadata = false;
            for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
                wantsMetadata |= header.toLowerCase().replace(" ", "").equals("icy-metadata:1");
            }
            OutputStream out = socket.getOutputStream();
            String path = requestLine == null ? "/" : requestLine.split(" ")[1];
            if (path.startsWith("/admin.cgi") && path.contains("song=")) {
                String song = path.substring(path.indexOf("song=") + 5).split("&")[0];
                setTitle(URLDecoder.decode(song, StandardCharsets.UTF_8));
                out.write("HTTP/1.0 200 OK\r\nContent-Type: text/plain\r\n\r\nOK".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            out.write(("HTTP/1.0 200 OK\r\nContent-Type: audio/mpeg\r\nicy-name: Radio\r\n"
                    + (wantsMetadata ? "icy-metaint: " + METAINT + "\r\n" : "") + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
            byte[] audio = new byte[METAINT];
            for (int sent = 0; sent < MAX_BYTES; sent += METAINT) {
                out.write(audio);
                if (wantsMetadata) {
                    out.write(metadataBlock());
                }
                out.flush();
            }
        } catch (IOException e) {
            // The client closed the connection.
        }
    }

    private byte[] metadataBlock() {
        if (title.isEmpty()) {
            return new byte[1];
        }
        byte[] text = ("StreamTitle='" + title + "';").getBytes(StandardCharsets.UTF_8);
        int blocks = (text.length + 15) / 16;
        byte[] block = new byte[1 + blocks * 16];
        block[0] = (byte) blocks;
        System.arraycopy(text, 0, block, 1, text.length);
        return block;
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8030;
        String title = args.length > 1 ? args[1] : "Soda Stereo - De Musica Ligera";
        new IcyStreamServer(port, title);
        System.out.println("Stream stand-in on port " + port + ": " + title);
        Thread.currentThread().join();
    }
}
