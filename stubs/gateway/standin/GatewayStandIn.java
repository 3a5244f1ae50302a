/*
 * A plain stand-in for the controller's gateway device, the gateway-locator server and the
 * alerts server, for runs and tests on this machine. Not app code and not a real device.
 *
 * GatewayStandIn: the networking. On one address (a loopback address such as 127.0.0.1 or
 * 127.0.0.5) it answers
 *   - UDP discovery on port 1444,
 *   - the gateway protocol on a TCP port (ephemeral unless given): connect string, then framed
 *     messages (int16 sender, int16 id, int32 length, payload; little-endian), see
 *     GatewayRequests,
 *   - the gateway-locator server on TCP port 500 (18003 -> 18004),
 *   - the alerts server on TCP port 1002 (9860 -> 9861, 9862 stores).
 * One daemon thread per server and per connection; writes are synchronized per connection.
 *
 * Tests: new GatewayStandIn("127.0.0.1"), start(), getState() to set up and check, pushStatus()
 * and friends to send what the controller sends unasked (not from inside synchronized (state)),
 * stop().
 * By hand: java -cp <classes> standin.GatewayStandIn [address [gatewayPort]]
 */
package standin;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GatewayStandIn {
    public static final int DISCOVERY_PORT = 1444;
    public static final int LOCATOR_PORT = 500;
    public static final int ALERTS_PORT = 1002;
    public static final String CONNECT_STRING = "CONNECTSERVERHOST\r\n\r\n";
    private static final int MAX_PAYLOAD = 100000;

    private final String bindAddress;
    private final int requestedGatewayPort;
    private final ControllerState state = new ControllerState();

    private InetAddress address;
    private DatagramSocket discoverySocket;
    private ServerSocket gatewayServer, locatorServer, alertsServer;
    private GatewayRequests requests;
    private volatile boolean running;
    private final List<Thread> threads = new ArrayList<Thread>();
    private final List<Socket> sockets = new ArrayList<Socket>();
    private final List<Connection> gatewayClients = new ArrayList<Connection>();

    /** Listens on bindAddress; the gateway gets an ephemeral TCP port. */
    public GatewayStandIn(String bindAddress) {
        this(bindAddress, 0);
    }

    public GatewayStandIn(String bindAddress, int gatewayPort) {
        this.bindAddress = bindAddress;
        this.requestedGatewayPort = gatewayPort;
    }

    public ControllerState getState() {
        return state;
    }

    public String getSystemName() {
        synchronized (state) {
            return state.systemName;
        }
    }

    public String getBindAddress() {
        return bindAddress;
    }

    /** The gateway's TCP port (valid after start()). */
    public int getGatewayPort() {
        return gatewayServer.getLocalPort();
    }

    /** Binds every socket, then starts the threads; returns when all of them accept. */
    public synchronized void start() throws IOException {
        if (running) {
            throw new IllegalStateException("already started");
        }
        address = InetAddress.getByName(bindAddress);
        if (!(address instanceof Inet4Address)) {
            throw new IOException("an IPv4 address is needed: " + bindAddress);
        }
        try {
            discoverySocket = new DatagramSocket(null);
            discoverySocket.setReuseAddress(true);
            discoverySocket.bind(new InetSocketAddress(address, DISCOVERY_PORT));
            gatewayServer = listen(requestedGatewayPort);
            locatorServer = listen(LOCATOR_PORT);
            alertsServer = listen(ALERTS_PORT);
        } catch (IOException e) {
            closeQuietly();
            throw e;
        }
        requests = new GatewayRequests(state, gatewayServer.getLocalPort());
        running = true;
        spawn("discovery", new Runnable() {
            public void run() {
                discoveryLoop();
            }
        });
        accept(gatewayServer, "gateway");
        accept(locatorServer, "locator");
        accept(alertsServer, "alerts");
    }

    /** Closes every socket and ends every thread; the address can be used again at once. */
    public void stop() {
        List<Thread> toJoin;
        synchronized (this) {
            running = false;
            closeQuietly();
            toJoin = new ArrayList<Thread>(threads);
            threads.clear();
        }
        for (Thread t : toJoin) {
            try {
                t.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private ServerSocket listen(int port) throws IOException {
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(address, port), 50);
        return server;
    }

    private synchronized void closeQuietly() {
        close(discoverySocket);
        close(gatewayServer);
        close(locatorServer);
        close(alertsServer);
        for (Socket s : sockets) {
            close(s);
        }
        sockets.clear();
        synchronized (gatewayClients) {
            gatewayClients.clear();
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }
    }

    private synchronized void spawn(String name, Runnable r) {
        Thread t = new Thread(r, "standin-" + bindAddress + "-" + name);
        t.setDaemon(true);
        threads.add(t);
        t.start();
    }

    static void log(String text) {
        System.err.println("[gateway stand-in] " + text);
    }

    // ---- UDP discovery -------------------------------------------------------------------------

    /** Answers the 8-byte ping 01 00 00 00 00 00 00 00 with a 40-byte reply: int 2, the IPv4
     *  address, the gateway port (uint16), type, sub-type, the system name NUL-terminated. */
    private void discoveryLoop() {
        byte[] buf = new byte[64];
        while (running) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            try {
                discoverySocket.receive(p);
            } catch (IOException e) {
                if (running) {
                    log("discovery: " + e);
                }
                return;
            }
            ByteBuffer in = ByteBuffer.wrap(buf, 0, p.getLength()).order(ByteOrder.LITTLE_ENDIAN);
            if (p.getLength() < 8 || in.getInt() != 1) {
                log("discovery: ignored a datagram of " + p.getLength() + " bytes");
                continue;
            }
            byte[] name = getSystemName().getBytes(Charset.forName("ISO-8859-1"));
            ByteBuffer out = ByteBuffer.allocate(40).order(ByteOrder.LITTLE_ENDIAN);
            out.putInt(2).put(address.getAddress()).putShort((short) getGatewayPort())
                    .put((byte) 2).put((byte) 12).put(name, 0, Math.min(name.length, 27));
            try {
                discoverySocket.send(new DatagramPacket(out.array(), 40, p.getSocketAddress()));
            } catch (IOException e) {
                log("discovery reply: " + e);
            }
        }
    }

    // ---- TCP servers ---------------------------------------------------------------------------

    private void accept(final ServerSocket server, final String kind) {
        spawn(kind + "-accept", new Runnable() {
            public void run() {
                int n = 0;
                while (running) {
                    final Socket socket;
                    try {
                        socket = server.accept();
                    } catch (IOException e) {
                        if (running) {
                            log(kind + " accept: " + e);
                        }
                        return;
                    }
                    synchronized (GatewayStandIn.this) {
                        if (!running) {
                            close(socket);
                            return;
                        }
                        sockets.add(socket);
                    }
                    spawn(kind + "-" + (++n), new Runnable() {
                        public void run() {
                            serve(socket, kind);
                        }
                    });
                }
            }
        });
    }

    private void serve(Socket socket, String kind) {
        Connection c = new Connection(socket);
        try {
            socket.setTcpNoDelay(true);
            c.out = socket.getOutputStream();
            DataInputStream in = new DataInputStream(socket.getInputStream());
            if ("gateway".equals(kind)) {
                serveGateway(c, in);
            } else if ("locator".equals(kind)) {
                serveLocator(c, in);
            } else {
                serveAlerts(c, in);
            }
        } catch (EOFException e) {
            // the client closed the connection
        } catch (IOException e) {
            if (running && !(e instanceof SocketException)) {
                log(kind + " connection: " + e);
            }
        } finally {
            synchronized (gatewayClients) {
                gatewayClients.remove(c);
            }
            synchronized (this) {
                sockets.remove(socket);
            }
            close(socket);
        }
    }

    /** One framed message: int16 sender, int16 id, int32 length, payload. */
    private static final class Message {
        final int sender, id;
        final byte[] payload;

        Message(int sender, int id, byte[] payload) {
            this.sender = sender;
            this.id = id;
            this.payload = payload;
        }
    }

    private static Message read(DataInputStream in) throws IOException {
        byte[] header = new byte[8];
        in.readFully(header);
        ByteBuffer h = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
        int sender = h.getShort();
        int id = h.getShort() & 0xFFFF;
        int length = h.getInt();
        if (length < 0 || length >= MAX_PAYLOAD) {
            throw new IOException("message " + id + " with length " + length);
        }
        byte[] payload = new byte[length];
        in.readFully(payload);
        return new Message(sender, id, payload);
    }

    /** A client connection; every write to it holds its lock. */
    private static final class Connection {
        final Socket socket;
        OutputStream out;
        boolean loggedIn;

        Connection(Socket socket) {
            this.socket = socket;
        }

        synchronized void send(int sender, int id, byte[] payload) throws IOException {
            ByteBuffer b = ByteBuffer.allocate(8 + payload.length).order(ByteOrder.LITTLE_ENDIAN);
            b.putShort((short) sender).putShort((short) id).putInt(payload.length).put(payload);
            out.write(b.array());
            out.flush();
        }
    }

    private void serveGateway(Connection c, DataInputStream in) throws IOException {
        byte[] connect = new byte[CONNECT_STRING.length()];
        in.readFully(connect);
        if (!Arrays.equals(connect, CONNECT_STRING.getBytes(Charset.forName("ISO-8859-1")))) {
            log("gateway: the connection did not start with the connect string; closed");
            return;
        }
        GatewayRequests.Session session = new GatewayRequests.Session();
        while (running) {
            Message m = read(in);
            GatewayRequests.Reply reply;
            // The lock is held from the request to its answer, so no push comes between them.
            synchronized (c) {
                reply = requests.handle(session, m.id, m.payload);
                if (reply.id >= 0) {
                    c.send(m.sender, reply.id, reply.payload);
                }
                if (session.loggedIn && !c.loggedIn) {
                    c.loggedIn = true;
                    synchronized (gatewayClients) {
                        gatewayClients.add(c);
                    }
                }
            }
            if (reply.statusChanged) {
                pushStatus();
            }
        }
    }

    /** 18003: string gateway name, string login name -> 18004: u8 found, u8 licence ok,
     *  string address, uint16 port, u8 port open, u8 relay on. The connection stays open until
     *  the client closes it. */
    private void serveLocator(Connection c, DataInputStream in) throws IOException {
        while (running) {
            Message m = read(in);
            if (m.id != 18003) {
                log("locator: unknown request " + m.id + ": answering " + (m.id + 1) + " with 4 zero bytes");
                c.send(m.sender, m.id + 1, new byte[4]);
                continue;
            }
            Wire.Out out = new Wire.Out();
            String name;
            try {
                name = new Wire.In(m.payload).str();
            } catch (RuntimeException e) {
                name = "";
            }
            if (name.equalsIgnoreCase(getSystemName())) {
                out.u8(1).u8(1).str(address.getHostAddress()).i16(getGatewayPort()).u8(1).u8(0);
            } else {
                log("locator: no gateway named \"" + name + "\"");
                out.u8(0).u8(0).str("").i16(0).u8(0).u8(0);
            }
            c.send(m.sender, 18004, out.bytes());
        }
    }

    /** 9860: string system name -> 9861: int enabled; if enabled: string password, int
     *  ScreenLogic, IntelliFlo, chlorinator, freeze, int n, n strings, string address, city, zip,
     *  int IntelliChem, ThermaFlo. 9862 stores the same fields after the name and the enabled
     *  flag; the app closes the socket at once, so no answer. */
    private void serveAlerts(Connection c, DataInputStream in) throws IOException {
        while (running) {
            Message m = read(in);
            Wire.In req = new Wire.In(m.payload);
            try {
                if (m.id == 9860) {
                    String name = req.str();
                    c.send(m.sender, 9861, alertSettings(name));
                } else if (m.id == 9862) {
                    storeAlertSettings(req);
                } else {
                    log("alerts: unknown request " + m.id + ": answering " + (m.id + 1) + " with 4 zero bytes");
                    c.send(m.sender, m.id + 1, new byte[4]);
                }
            } catch (RuntimeException e) {
                log("alerts: request " + m.id + " could not be read: " + e);
            }
        }
    }

    private byte[] alertSettings(String name) {
        synchronized (state) {
            ControllerState.AlertSettings a = state.alerts;
            Wire.Out out = new Wire.Out();
            if (!name.equalsIgnoreCase(state.systemName)) {
                log("alerts: no settings for \"" + name + "\"");
                return out.i32(0).bytes();
            }
            out.i32(a.enabled);
            if (a.enabled != 0) {
                out.str(a.password).i32(a.screenLogic).i32(a.intelliFlo).i32(a.chlorinator).i32(a.freeze)
                        .i32(a.emails.size());
                for (String e : a.emails) {
                    out.str(e);
                }
                out.str(a.address).str(a.city).str(a.zip).i32(a.intelliChem).i32(a.thermaFlo);
            }
            return out.bytes();
        }
    }

    private void storeAlertSettings(Wire.In in) {
        String name = in.str();
        int enabled = in.i32();
        String password = in.str();
        int screenLogic = in.i32(), intelliFlo = in.i32(), chlorinator = in.i32(), freeze = in.i32();
        int n = in.i32();
        List<String> emails = new ArrayList<String>();
        for (int i = 0; i < n; i++) {
            emails.add(in.str());
        }
        String addr = in.str(), city = in.str(), zip = in.str();
        int intelliChem = in.i32(), thermaFlo = in.i32();
        synchronized (state) {
            if (!name.equalsIgnoreCase(state.systemName)) {
                log("alerts: settings for unknown system \"" + name + "\" not stored");
                return;
            }
            ControllerState.AlertSettings a = state.alerts;
            a.enabled = enabled;
            a.password = password;
            a.screenLogic = screenLogic;
            a.intelliFlo = intelliFlo;
            a.chlorinator = chlorinator;
            a.freeze = freeze;
            a.emails.clear();
            a.emails.addAll(emails);
            a.address = addr;
            a.city = city;
            a.zip = zip;
            a.intelliChem = intelliChem;
            a.thermaFlo = thermaFlo;
        }
    }

    // ---- pushes ----------------------------------------------------------------------------------

    /** Sends a message unasked (sender 0) to every logged-in gateway client, each between two
     *  of its requests' answers; returns how many clients got it. */
    public int push(int messageId, byte[] payload) {
        if (!running) {
            return 0;
        }
        List<Connection> clients;
        synchronized (gatewayClients) {
            clients = new ArrayList<Connection>(gatewayClients);
        }
        int sent = 0;
        for (Connection c : clients) {
            try {
                c.send(0, messageId, payload);
                sent++;
            } catch (IOException e) {
                log("push " + messageId + ": " + e);
            }
        }
        return sent;
    }

    /** 12500: the status, laid out as the answer to the status poll. */
    public int pushStatus() {
        if (!running) {
            return 0;
        }
        byte[] payload;
        synchronized (state) {
            payload = requests.status().bytes();
        }
        return push(12500, payload);
    }

    /** 12504: int mode, int now, int total, string text (light colour change progress). */
    public int pushColorUpdate(int mode, int now, int total, String text) {
        return push(12504, new Wire.Out().i32(mode).i32(now).i32(total).str(text).bytes());
    }

    /** 12505: the chemistry block built from the state (pH, ORP, tanks, salt, ...). */
    public int pushChemData() {
        if (!running) {
            return 0;
        }
        byte[] payload;
        synchronized (state) {
            payload = requests.chemData().bytes();
        }
        return push(12505, payload);
    }

    public static void main(String[] args) throws Exception {
        String addr = args.length > 0 ? args[0] : "127.0.0.1";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        GatewayStandIn standIn = new GatewayStandIn(addr, port);
        standIn.start();
        log("\"" + standIn.getSystemName() + "\" on " + addr + ": discovery udp/" + DISCOVERY_PORT
                + ", gateway tcp/" + standIn.getGatewayPort() + ", locator tcp/" + LOCATOR_PORT
                + ", alerts tcp/" + ALERTS_PORT);
        Thread.currentThread().join();
    }
}
