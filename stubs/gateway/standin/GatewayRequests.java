/*
 * Part of a plain stand-in for the controller's gateway device, the gateway-locator server and
 * the alerts server, for runs and tests on this machine. Not app code and not a real device.
 *
 * GatewayRequests: what the gateway does with each request of one connection. Answers are
 * built from the ControllerState and set requests change it. Every answer carries the request's
 * message id + 1 and its sender id (the networking is in GatewayStandIn).
 */
package standin;

import com.app.pentair_slconfig.System.HLEncoder;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class GatewayRequests {

    /** What one connection has been through. */
    static final class Session {
        boolean loggedIn;
        String challenge;   // the last challenge string sent on this connection
    }

    /** The answer to one request: no answer when id < 0. */
    static final class Reply {
        final int id;
        final byte[] payload;
        final boolean statusChanged; // push 12500 to every client after the answer

        Reply(int id, byte[] payload, boolean statusChanged) {
            this.id = id;
            this.payload = payload;
            this.statusChanged = statusChanged;
        }
    }

    static final int LOGIN_REJECTED = 13;
    static final int BAD_PARAMETERS = 31;

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final SecureRandom RANDOM = new SecureRandom();

    private final ControllerState s;
    private final int gatewayPort;

    GatewayRequests(ControllerState state, int gatewayPort) {
        this.s = state;
        this.gatewayPort = gatewayPort;
    }

    Reply handle(Session ses, int id, byte[] payload) {
        synchronized (s) {
            try {
                return dispatch(ses, id, new Wire.In(payload));
            } catch (RuntimeException e) {
                GatewayStandIn.log("request " + id + " with a payload of " + payload.length
                        + " bytes could not be read (" + e + "); answering " + BAD_PARAMETERS);
                return answer(BAD_PARAMETERS, new Wire.Out().i32(0));
            }
        }
    }

    private static Reply answer(int id, Wire.Out out) {
        return new Reply(id, out.bytes(), false);
    }

    private static Reply ack(int requestId) {
        return answer(requestId + 1, new Wire.Out().i32(0));
    }

    private static Reply ackChanged(int requestId) {
        return new Reply(requestId + 1, new Wire.Out().i32(0).bytes(), true);
    }

    private Reply dispatch(Session ses, int id, Wire.In in) {
        if (id == 14) {                                  // challenge string
            ses.challenge = newChallenge();
            return answer(15, new Wire.Out().str(ses.challenge));
        }
        if (id == 27) {                                  // client login
            return login(ses, in);
        }
        if (!ses.loggedIn) {
            GatewayStandIn.log("request " + id + " before login: no answer");
            return new Reply(-1, null, false);
        }
        switch (id) {
            case 8120:                                   // version
                return answer(8121, new Wire.Out().str(s.adapterVersion));
            case 8058:                                   // location and system settings
                return answer(8059, systemSettings());
            case 8060:
                setSystemSettings(in);
                return ack(id);
            case 8110:                                   // clock
                return answer(8111, clock());
            case 8112:
                setClock(in);
                return ack(id);
            case 8160:                                   // users
                return answer(8161, users());
            case 8182:                                   // one user's configuration
                return answer(8183, userConfig(in.i32()));
            case 8162:                                   // set a user's password
                return answer(8163, new Wire.Out().i32(setPassword(ses, in) ? 1 : 0));
            case 9627:                                   // home page
                return answer(9628, new Wire.Out().i32(s.homePage));
            case 9629:
                s.homePage = in.i32();
                return ack(id);
            case 12526:                                  // status poll
                return answer(12527, status());
            case 12528:                                  // heat set point: 0, body, value
                in.i32();
                body(in.i32()).setPoint = in.i32();
                return ackChanged(id);
            case 12538:                                  // heat mode: 0, body, mode
                in.i32();
                body(in.i32()).heatMode = in.i32();
                return ackChanged(id);
            case 12590:                                  // cool set point: 0, body, value
                in.i32();
                body(in.i32()).coolSetPoint = in.i32();
                return ackChanged(id);
            case 12532:                                  // controller configuration
                return answer(12533, config());
            case 12558:                                  // number of circuit names
                return answer(12559, new Wire.Out().i32(s.circuitNames.size()));
            case 12561:                                  // a batch of circuit names
                return answer(12562, circuitNames(in));
            case 12562:                                  // custom names
                return answer(12563, strings(s.customNames));
            case 12564:
                setCustomName(in);
                return ack(id);
            case 12510:                                  // circuit types
                return answer(12511, circuitTypes());
            case 12566:                                  // equipment
                return answer(12567, equipment());
            case 12568:
                setEquipment(in);
                return ack(id);
            case 12572:                                  // chlorinator
                return answer(12573, chlorinator());
            case 12574:
                in.i32();
                s.chlorInstalled = in.i32() != 0 ? 1 : 0;
                return ack(id);
            case 12520:
                setCircuit(in);
                return ack(id);
            case 12522:                                  // add client: 0, client id
                in.i32();
                s.addedClients.add(in.i32());
                return ack(id);
            case 12524:                                  // remove client: 0, client id
                in.i32();
                s.addedClients.remove(Integer.valueOf(in.i32()));
                return ack(id);
            case 12530:
                return buttonPress(id, in);
            case 12570:                                  // calibration: 0, air, pool, spa
                in.i32();
                s.airTemp = in.i32();
                s.pool.temp = in.i32();
                s.spa.temp = in.i32();
                return ackChanged(id);
            case 12542:                                  // schedules
                return answer(12543, schedules());
            case 12544:
                return answer(12545, new Wire.Out().i32(addSchedule()));
            case 12546:                                  // delete schedule: 0, id
                in.i32();
                int schedId = in.i32();
                if (!s.schedules.remove(s.scheduleById(schedId))) {
                    GatewayStandIn.log("delete of unknown schedule " + schedId);
                }
                return ack(id);
            case 12548:
                saveSchedule(in);
                return ack(id);
            case 12592:                                  // chemistry data
                return answer(12593, chemData());
            default:
                GatewayStandIn.log("unknown request " + id + ": answering " + (id + 1)
                        + " with 4 zero bytes");
                return ack(id);
        }
    }

    // ---- login ------------------------------------------------------------------------------

    private static String newChallenge() {
        byte[] b = new byte[8];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02X", x & 0xFF));
        }
        return sb.toString();
    }

    /** 27: schema, connection type, client name, byte array, process id. Without a challenge on
     *  this connection the login is a local one and is accepted; after a challenge the byte
     *  array must be the HLEncoder answer for the system password. */
    private Reply login(Session ses, Wire.In in) {
        in.i32();
        in.i32();
        in.str();
        byte[] answer = in.bytes();
        boolean ok = ses.challenge == null
                || Arrays.equals(answer, new HLEncoder(s.systemPassword()).getEncryptedPassword(ses.challenge));
        if (ok) {
            ses.loggedIn = true;
        } else {
            GatewayStandIn.log("login rejected: wrong answer to the challenge");
        }
        return answer(ok ? 28 : LOGIN_REJECTED, new Wire.Out().i32(0));
    }

    /** 8162: user id, byte array of 16 = the new password encoded against the last challenge. */
    private boolean setPassword(Session ses, Wire.In in) {
        int userId = in.i32();
        byte[] enc = in.bytes();
        ControllerState.User user = s.userById(userId);
        if (user == null || ses.challenge == null || enc.length != 16) {
            GatewayStandIn.log("set password refused: user " + userId + (user == null ? " unknown" : "")
                    + (ses.challenge == null ? ", no challenge sent on this connection" : "")
                    + ", " + enc.length + " bytes");
            return false;
        }
        try {
            byte[] key = MessageDigest.getInstance("MD5").digest(ses.challenge.getBytes(UTF8));
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] plain = cipher.doFinal(enc);
            int n = plain.length;
            while (n > 0 && plain[n - 1] == 0) {
                n--;
            }
            user.password = new String(plain, 0, n, UTF8);
            return true;
        } catch (Exception e) {
            GatewayStandIn.log("set password: " + e);
            return false;
        }
    }

    // ---- answers ------------------------------------------------------------------------------

    private Wire.Out systemSettings() {
        return new Wire.Out().i32(gatewayPort).i32(s.externalPorts).str(s.systemName).str(s.zip)
                .i32(s.latitude).i32(s.longitude).i32(s.timeZone).str(s.adapterVersion)
                .i32(s.relay).i32(s.extIP).str(s.extIPName).str(s.serialNumber)
                .i32(s.weatherType).str(s.weatherInfo);
    }

    private void setSystemSettings(Wire.In in) {
        s.externalPorts = in.i32();
        String name = in.str();
        if (name.length() > 0) {
            s.systemName = name;
        }
        s.zip = in.str();
        s.latitude = in.i32();
        s.longitude = in.i32();
        s.timeZone = in.i32();
        s.relay = in.i32();
        s.extIP = in.i32();
        s.extIPName = in.str();
        s.weatherType = in.i32();
        s.weatherInfo = in.str();
    }

    private Wire.Out clock() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(s.year, s.month - 1, s.day);
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK) - 1;   // 0 Sunday
        return new Wire.Out().i16(s.year).i16(s.month).i16(dayOfWeek).i16(s.day).i16(s.hour)
                .i16(s.minute).i16(s.second).i16(0).i32(s.dst);
    }

    private void setClock(Wire.In in) {
        s.year = in.i16();
        s.month = in.i16();
        in.i16();                                          // day of week
        s.day = in.i16();
        s.hour = in.i16();
        s.minute = in.i16();
        s.second = in.i16();
        in.i16();                                          // milliseconds
        s.dst = in.i32();
    }

    private Wire.Out users() {
        Wire.Out out = new Wire.Out().i32(s.users.size());
        for (ControllerState.User u : s.users) {
            out.i32(u.id).str(u.name);
        }
        return out;
    }

    private Wire.Out userConfig(int userId) {
        ControllerState.User u = s.userById(userId);
        if (u == null) {
            GatewayStandIn.log("configuration of unknown user " + userId + ": empty record");
            u = new ControllerState.User(userId, "", "", 0);
            u.javaPadOk = 0;
        }
        return new Wire.Out().str(u.name).str(u.email).str(u.phone).i32(u.nDials).i32(u.ackEnds)
                .i32(u.javaPadOk).i32(u.configOk).i32(u.tabletId).str(u.password);
    }

    Wire.Out status() {
        Wire.Out out = new Wire.Out().i32(s.ok).u8(s.freeze).u8(s.remotes).u8(s.poolDelay)
                .u8(s.spaDelay).u8(s.cleanerDelay).zeros(3).i32(s.airTemp).i32(2);
        for (ControllerState.Body b : new ControllerState.Body[] {s.pool, s.spa}) {
            out.i32(b.type).i32(b.temp).i32(b.heatStatus).i32(b.setPoint).i32(b.coolSetPoint).i32(b.heatMode);
        }
        out.i32(s.circuits.size());
        for (ControllerState.Circuit c : s.circuits) {
            out.i32(c.id).i32(c.state).u8(c.colorSet).u8(c.colorPos).u8(c.stagger).u8(c.delay);
        }
        return out.i32(s.ph).i32(s.orp).i32(s.saturation).i32(s.salt).i32(s.phTank).i32(s.orpTank).i32(s.alarms);
    }

    private ControllerState.Body body(int type) {
        return type == 1 ? s.spa : s.pool;
    }

    private Wire.Out config() {
        Wire.Out out = new Wire.Out().i32(s.controllerId)
                .u8(s.minSetPoint[0]).u8(s.maxSetPoint[0]).u8(s.minSetPoint[1]).u8(s.maxSetPoint[1])
                .u8(s.degC()).u8(s.controllerType).u8(s.hardwareType).u8(s.controllerData)
                .i32(s.equipFlagsNow()).str(s.genCircuitName).i32(s.circuits.size());
        for (ControllerState.Circuit c : s.circuits) {
            out.i32(c.id).u8(c.nameIndex).u8(c.function).u8((c.iface & 0x3F) | ((c.flags & 3) << 6))
                    .u8(((c.colorSet & 0x0F) << 4) | (c.colorPos & 0x0F)).u8(c.stagger).u8(c.deviceId)
                    .i16(c.defaultRunTime);
        }
        out.str(s.controllerModel).i32(s.colors.size());
        for (ControllerState.LightColor c : s.colors) {
            out.str(c.name).i32(c.r).i32(c.g).i32(c.b);
        }
        byte[] pumps = Arrays.copyOf(s.pumpCircuits, 8);
        return out.raw(pumps).i32(s.interfaceTabFlags).i32(s.showAlarms);
    }

    /** 12561: 0, first index, count (at most 25). */
    private Wire.Out circuitNames(Wire.In in) {
        in.i32();
        int start = in.i32();
        int n = in.i32();
        int count = Math.max(0, Math.min(n, s.circuitNames.size() - Math.max(start, 0)));
        return strings(s.circuitNames.subList(Math.max(start, 0), Math.max(start, 0) + count));
    }

    private static Wire.Out strings(java.util.List<String> list) {
        Wire.Out out = new Wire.Out().i32(list.size());
        for (String x : list) {
            out.str(x);
        }
        return out;
    }

    private void setCustomName(Wire.In in) {
        in.i32();
        int index = in.i32();
        String name = in.str();
        if (index >= 0 && index < s.customNames.size()) {
            s.customNames.set(index, name);
        } else {
            GatewayStandIn.log("custom name index " + index + " out of range");
        }
    }

    private Wire.Out circuitTypes() {
        Wire.Out out = new Wire.Out().i32(s.circuitTypes.size());
        for (Map.Entry<Integer, String> e : s.circuitTypes.entrySet()) {
            out.i32(e.getKey()).str(e.getValue());
        }
        return out;
    }

    private Wire.Out equipment() {
        return new Wire.Out().i32((s.controllerType & 0xFF) | ((s.hardwareType & 0xFF) << 8))
                .i32(s.controllerData).paddedBytes(s.version).paddedBytes(s.speed)
                .paddedBytes(s.valve).paddedBytes(s.remote).paddedBytes(s.sensor)
                .paddedBytes(s.delay).paddedBytes(s.macro).paddedBytes(s.misc)
                .paddedBytes(s.light).paddedBytes(s.flow).paddedBytes(s.sg).paddedBytes(s.spaFlow);
    }

    /** 12568: 0, then speed, valve, remote, sensor, delay, macro, misc, light, flow, spaFlow and
     *  one byte showAlarms. The whole request is read before anything is stored. */
    private void setEquipment(Wire.In in) {
        in.i32();
        byte[][] a = new byte[10][];
        for (int i = 0; i < a.length; i++) {
            a[i] = in.paddedBytes();
        }
        int alarms = in.remaining() > 0 ? in.u8() : s.showAlarms;
        s.speed = a[0];
        s.valve = a[1];
        s.remote = a[2];
        s.sensor = a[3];
        s.delay = a[4];
        s.macro = a[5];
        s.misc = a[6];
        s.light = a[7];
        s.flow = a[8];
        s.spaFlow = a[9];
        s.showAlarms = alarms;
    }

    private Wire.Out chlorinator() {
        return new Wire.Out().i32(s.chlorInstalled).i32(s.chlorStatus).i32(s.chlorPoolLevel)
                .i32(s.chlorSpaLevel).i32(s.chlorSalt).i32(s.chlorFlags).i32(s.chlorSuperChlorTimer);
    }

    /** 12520: controller id, circuit id, name index, function, interface, flags, colour position. */
    private void setCircuit(Wire.In in) {
        in.i32();
        int circuitId = in.i32();
        int nameIndex = in.i32(), function = in.i32(), iface = in.i32(), flags = in.i32(), colorPos = in.i32();
        ControllerState.Circuit c = s.circuitById(circuitId);
        if (c == null) {
            GatewayStandIn.log("set circuit: unknown circuit " + circuitId);
            return;
        }
        c.nameIndex = nameIndex & 0xFF;
        c.function = function & 0xFF;
        c.iface = iface & 0x3F;
        c.flags = flags & 3;
        c.colorPos = colorPos & 0x0F;
    }

    /** 12530: 0, circuit id, on. The answer goes first, then the status push. */
    private Reply buttonPress(int id, Wire.In in) {
        in.i32();
        int circuitId = in.i32();
        int on = in.i32();
        ControllerState.Circuit c = s.circuitById(circuitId);
        if (c == null) {
            GatewayStandIn.log("button press on unknown circuit " + circuitId);
            return ack(id);
        }
        c.state = on != 0 ? 1 : 0;
        return ackChanged(id);
    }

    private Wire.Out schedules() {
        Wire.Out out = new Wire.Out().i32(s.schedules.size());
        for (ControllerState.Schedule x : s.schedules) {
            out.i32(x.id).i32(x.circuitId).i32(x.startMinute).i32(x.stopMinute).i32(x.dayMask)
                    .i32(x.flags).i32(x.heatCmd).i32(x.heatSetPoint);
        }
        return out;
    }

    /** 12544: a new schedule with the controller's defaults (pool, 8:00-17:00, every day). */
    private int addSchedule() {
        int id = s.nextScheduleId++;
        s.schedules.add(new ControllerState.Schedule(id, 505, 480, 1020, 0x7F, 0, 4, 70));
        return id;
    }

    /** 12548: 0, then schedule id, circuit, start, stop, day mask, flags, heat command, set point. */
    private void saveSchedule(Wire.In in) {
        in.i32();
        int id = in.i32();
        ControllerState.Schedule x = s.scheduleById(id);
        if (x == null) {
            GatewayStandIn.log("save of unknown schedule " + id + ": added");
            x = new ControllerState.Schedule(id, 0, 0, 0, 0, 0, 0, 0);
            s.schedules.add(x);
            s.nextScheduleId = Math.max(s.nextScheduleId, id + 1);
        }
        x.circuitId = in.i32();
        x.startMinute = in.i32();
        x.stopMinute = in.i32();
        x.dayMask = in.i32();
        x.flags = in.i32();
        x.heatCmd = in.i32();
        x.heatSetPoint = in.i32();
    }

    /** Chemistry block (12593 answer, 12505 push): int 42, then 42 bytes with pH, ORP and their
     *  set points as big-endian shorts at 5..12, tank levels at 25-26, saturation at 27, calcium,
     *  cyanuric acid, alkalinity and salt/50 as little-endian shorts at 28..35, water temperature
     *  at 36, flags at 39. */
    Wire.Out chemData() {
        byte[] b = new byte[42];
        putBigEndian(b, 1, s.ph);
        putBigEndian(b, 3, s.orp);
        putBigEndian(b, 5, s.phSetPoint);
        putBigEndian(b, 7, s.orpSetPoint);
        b[21] = (byte) s.phTank;
        b[22] = (byte) s.orpTank;
        b[23] = (byte) s.saturation;
        putLittleEndian(b, 24, s.calcium);
        putLittleEndian(b, 26, s.cyanuric);
        putLittleEndian(b, 28, s.alkalinity);
        putLittleEndian(b, 30, s.salt / 50);
        b[32] = (byte) s.pool.temp;
        return new Wire.Out().i32(42).raw(b);
    }

    private static void putBigEndian(byte[] b, int at, int v) {
        b[at] = (byte) (v >> 8);
        b[at + 1] = (byte) v;
    }

    private static void putLittleEndian(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
    }
}
