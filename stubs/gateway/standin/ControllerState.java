/*
 * Part of a plain stand-in for the controller's gateway device, the gateway-locator server and
 * the alerts server, for runs and tests on this machine. Not app code and not a real device.
 *
 * ControllerState: what the stand-in's one pool controller knows. Every answer is built from
 * these fields and every set request changes them, so tests can set up cases before a run and
 * check afterwards what a user saved. The stand-in locks this object while it handles a request;
 * a test that changes fields while the app is connected should do the same
 * (synchronized (state) { ... }), and call the stand-in's push methods after leaving that block.
 */
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ControllerState {

    /** One relay or feature circuit of the controller configuration (12532). */
    public static class Circuit {
        public int id;          // circuit id: 499 + deviceId (500 spa, 505 pool)
        public int deviceId;    // relay number: 1..10 main, 41..50 features
        public int nameIndex;   // index into circuitNames, then customNames
        public int function;    // 0 generic, 1 spa, 2 pool, 5 cleaner, 7 light, 16 IntelliBrite, ...
        public int iface;       // 0 pool, 1 spa, 2 feature, 3 sync/swim, 4 light, 5 hidden, 6 invalid
        public int flags;       // bit 0 freeze protection (sent in bits 6-7 of the interface byte)
        public int colorSet;
        public int colorPos;
        public int stagger;
        public int defaultRunTime = 720;
        public int state;       // 0 off, 1 on
        public int delay;

        public Circuit(int deviceId, int nameIndex, int function, int iface, int state) {
            this.id = 499 + deviceId;
            this.deviceId = deviceId;
            this.nameIndex = nameIndex;
            this.function = function;
            this.iface = iface;
            this.state = state;
        }
    }

    /** A body of water in the status answer. */
    public static class Body {
        public int type;        // 0 pool, 1 spa
        public int temp;
        public int heatStatus;
        public int setPoint;
        public int coolSetPoint;
        public int heatMode;    // 0 off, 1 solar, 2 solar preferred, 3 heater

        public Body(int type, int temp, int setPoint, int coolSetPoint, int heatMode) {
            this.type = type;
            this.temp = temp;
            this.setPoint = setPoint;
            this.coolSetPoint = coolSetPoint;
            this.heatMode = heatMode;
        }
    }

    public static class Schedule {
        public int id, circuitId, startMinute, stopMinute, dayMask, flags, heatCmd, heatSetPoint;

        public Schedule(int id, int circuitId, int startMinute, int stopMinute, int dayMask,
                        int flags, int heatCmd, int heatSetPoint) {
            this.id = id;
            this.circuitId = circuitId;
            this.startMinute = startMinute;
            this.stopMinute = stopMinute;
            this.dayMask = dayMask;
            this.flags = flags;
            this.heatCmd = heatCmd;
            this.heatSetPoint = heatSetPoint;
        }
    }

    public static class User {
        public int id;
        public String name, email = "", phone = "", password;
        public int nDials, ackEnds, javaPadOk = 1, configOk, tabletId;

        public User(int id, String name, String password, int configOk) {
            this.id = id;
            this.name = name;
            this.password = password;
            this.configOk = configOk;
        }
    }

    public static class LightColor {
        public String name;
        public int r, g, b;

        public LightColor(String name, int r, int g, int b) {
            this.name = name;
            this.r = r;
            this.g = g;
            this.b = b;
        }
    }

    /** What the alerts server keeps for this system (9860 / 9862). */
    public static class AlertSettings {
        public int enabled = 1;
        public String password = "alerts";
        public int screenLogic = 1, intelliFlo = 1, chlorinator = 0, freeze = 1;
        public final List<String> emails = new ArrayList<String>(Arrays.asList("owner@example.com"));
        public String address = "1 Poolside Way", city = "Phoenix", zip = "85001";
        public int intelliChem = 0, thermaFlo = 0;
    }

    // ---- identity -------------------------------------------------------------------------
    public String systemName = "Pentair: 12-34-56";
    public String adapterVersion = "5.2 Build 712.0 Rel";
    public String serialNumber = "00-C0-33-12-34-56";

    // ---- controller configuration (12532) ------------------------------------------------
    public int controllerId = 100;
    public int controllerType = 2;      // IntelliTouch i9+3: relays 1..10 and features 41..50
    public int hardwareType = 0;
    public int controllerData = 0;      // bits 6-7: number of slave load centres
    public int equipFlags = 0x0018;     // IntelliBrite present, pump 1 present; chlorinator bit added from chlorInstalled
    public String genCircuitName = "Water Features";
    public String controllerModel = "IntelliTouch i9+3";
    public int[] minSetPoint = {40, 40};  // pool, spa
    public int[] maxSetPoint = {104, 104};
    public int interfaceTabFlags = 0x7F;
    public int showAlarms = 1;
    public byte[] pumpCircuits = {6, 1, 0, 0, 0, 0, 0, 0};

    public final List<Circuit> circuits = new ArrayList<Circuit>();
    public final List<String> circuitNames = new ArrayList<String>(Arrays.asList(
            "Aux 1", "Aux 2", "Aux 3", "Aux 4", "Aux 5", "Aux 6", "Aux 7", "Aux 8", "Aux 9", "Aux 10",
            "Air Blower", "Backwash", "Bubbler", "Cleaner", "Deck Jets", "Feature 1", "Feature 2",
            "Feature 3", "Feature 4", "Fountain", "Garden Lights", "Heater", "High Speed", "Jets",
            "Lake Lights", "Landscape", "Low Speed", "Pool", "Pool Light", "Pool Low", "Security",
            "Solar", "Spa", "Spa Light", "Spillway", "Sprinklers", "Stream", "Waterfall",
            "Water Feature", "Yard Light"));
    public final List<String> customNames = new ArrayList<String>(Arrays.asList(
            "Deep End Light", "Grotto", "Hot Tub", "Kiddie Pool", "Misters", "Patio Lights",
            "Rock Slide", "Sheer Descent", "Slide", "Tiki Torches"));
    public final Map<Integer, String> circuitTypes = new LinkedHashMap<Integer, String>();
    public final List<LightColor> colors = new ArrayList<LightColor>(Arrays.asList(
            new LightColor("White", 255, 255, 255), new LightColor("Light Green", 160, 255, 160),
            new LightColor("Green", 0, 255, 80), new LightColor("Cyan", 0, 255, 200),
            new LightColor("Blue", 100, 140, 255), new LightColor("Lavender", 230, 130, 255),
            new LightColor("Magenta", 255, 0, 128), new LightColor("Light Magenta", 255, 180, 210)));

    // ---- equipment arrays (12566 / 12568) ----------------------------------------------------
    public byte[] version = {1, 60};                 // firmware 1060
    public byte[] speed = {1, 3, 0, 0, 0, 0, 0, 0};  // two-speed circuits: spa, waterfall
    public byte[] valve = {0, 0, 0, 0, 0, 3, 0, 0, 0}; // 4 presence masks, valves A..E of load centre 1 (B: waterfall)
    public byte[] remote = new byte[50];             // 5 remotes x 10 buttons (device ids)
    public byte[] sensor = new byte[3];              // sensor[2] bit 0: scale, 1 = Celsius
    public byte[] delay = new byte[1];
    public byte[] macro = new byte[140];             // 14 bytes per feature circuit 41..50
    public byte[] misc = new byte[8];
    public byte[] light = {4, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}; // special-light slots
    public byte[] flow = new byte[360];              // 45 bytes per pump, 8 pumps
    public byte[] sg = new byte[4];
    public byte[] spaFlow = {0, 1, 0, 0, 0, 1, 50, 0}; // spa-side pump: VS, pump 1, 50 RPM steps

    // ---- status (12526 / 12500) ----------------------------------------------------------------
    public int ok = 1;                  // 1 ready, 2 sync, 3 service mode
    public int freeze = 0, remotes = 1, poolDelay = 0, spaDelay = 0, cleanerDelay = 0;
    public int airTemp = 72;
    public final Body pool = new Body(0, 80, 82, 90, 3);
    public final Body spa = new Body(1, 100, 102, 0, 3);
    public int ph = 740, orp = 700, saturation = 0, salt = 3200, phTank = 3, orpTank = 3, alarms = 0;
    public int phSetPoint = 740, orpSetPoint = 700, calcium = 300, cyanuric = 30, alkalinity = 80;

    // ---- chlorinator (12572 / 12574) -------------------------------------------------------
    public int chlorInstalled = 1, chlorStatus = 1, chlorPoolLevel = 50, chlorSpaLevel = 10,
            chlorSalt = 64, chlorFlags = 0, chlorSuperChlorTimer = 0;

    // ---- schedules (12542..12548) --------------------------------------------------------
    public final List<Schedule> schedules = new ArrayList<Schedule>();
    public int nextScheduleId = 3;

    // ---- users (8160 / 8182 / 8162); the SERVICE user's password is the remote-login password
    public final List<User> users = new ArrayList<User>();

    // ---- clock (8110 / 8112): the set value is kept as it is (the clock does not run) -----
    public int year = 2024, month = 6, day = 15, hour = 10, minute = 30, second = 0;
    public int dst = 1;

    // ---- location and system settings (8058 / 8060) ----------------------------------------
    public int externalPorts = 0;
    public String zip = "85001";
    public int latitude = 33448, longitude = -112074; // thousandths of a degree
    public int timeZone = -7;
    public int relay = 0, extIP = 0;
    public String extIPName = "";
    public int weatherType = 0;                       // 0 by ZIP code, -1 none
    public String weatherInfo = "";

    // ---- home page (9627 / 9629) and alerts server ------------------------------------------
    public int homePage = 0;
    public final AlertSettings alerts = new AlertSettings();

    // ---- what clients did -------------------------------------------------------------------
    /** Client ids the app registered with 12522, in order. */
    public final List<Integer> addedClients = new ArrayList<Integer>();

    public ControllerState() {
        circuits.add(new Circuit(1, 32, 1, 1, 0));   // Spa
        circuits.add(new Circuit(2, 13, 5, 0, 0));   // Cleaner
        circuits.add(new Circuit(3, 37, 0, 2, 0));   // Waterfall (feature)
        circuits.add(new Circuit(4, 28, 16, 4, 0));  // Pool Light (IntelliBrite)
        circuits.add(new Circuit(5, 33, 7, 4, 0));   // Spa Light
        circuits.add(new Circuit(6, 27, 2, 0, 1));   // Pool, running
        circuits.add(new Circuit(7, 10, 0, 2, 0));   // Air Blower (feature)
        circuits.add(new Circuit(8, 6, 0, 5, 0));    // Aux 7, not shown
        circuits.add(new Circuit(41, 19, 0, 2, 0));  // Fountain, a feature circuit with a macro
        circuits.get(0).flags = 1;                   // freeze protection on spa and pool
        circuits.get(5).flags = 1;

        String[] types = {"Generic", "Spa", "Pool", "Second Spa", "Second Pool", "Master Cleaner",
            "Second Cleaner", "Light", "Dimmer", "SAm Light", "SAL Light", "Photon Gen",
            "Color Wheel", "Valve", "Spillway", "Floor Cleaner", "IntelliBrite", "MagicStream",
            "Dimmer 25", "Not Used"};
        for (int i = 0; i < types.length; i++) {
            circuitTypes.put(i, types[i]);
        }

        byte[] remote1 = {1, 6, 2, 4, 5, 3, 7, 0, 0, 0};
        System.arraycopy(remote1, 0, remote, 0, remote1.length);
        byte[] quickTouch = {6, 1, 4, 5};
        System.arraycopy(quickTouch, 0, remote, 40, quickTouch.length);
        macro[7] = 0x0C;                 // Fountain (41) turns on Waterfall (3) and Pool Light (4)

        // pump 1: variable speed, eight circuit rows of device id + RPM
        flow[0] = (byte) 0x80;
        int[][] rows = {{6, 2500}, {1, 3000}, {3, 2800}, {2, 2700}, {7, 1500}, {0, 1000}, {0, 1000}, {0, 1000}};
        for (int i = 0; i < rows.length; i++) {
            flow[4 + 2 * i] = (byte) rows[i][0];
            flow[5 + 2 * i] = (byte) (rows[i][1] >> 8);
            flow[21 + i] = (byte) rows[i][1];
        }
        flow[1] = 3;                     // priming time
        flow[20] = (byte) (2800 >> 8);   // priming speed
        flow[29] = (byte) 2800;

        schedules.add(new Schedule(1, 505, 480, 1020, 0x7F, 0, 4, 80));  // Pool 8:00-17:00 daily
        schedules.add(new Schedule(2, 503, 1200, 1320, 0x7F, 0, 4, 0));  // Pool Light 20:00-22:00

        users.add(new User(1, "SERVICE", "service", 1));
        users.add(new User(2, "OWNER", "owner", 0));
    }

    public Circuit circuitById(int id) {
        for (Circuit c : circuits) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    public Circuit circuitByName(String name) {
        for (Circuit c : circuits) {
            if (name.equals(nameOf(c))) {
                return c;
            }
        }
        return null;
    }

    /** The name a circuit shows: its name index into circuitNames, then customNames. */
    public String nameOf(Circuit c) {
        int i = c.nameIndex;
        if (i >= 0 && i < circuitNames.size()) {
            return circuitNames.get(i);
        }
        i -= circuitNames.size();
        return i >= 0 && i < customNames.size() ? customNames.get(i) : null;
    }

    public User userById(int id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    public User userByName(String name) {
        for (User u : users) {
            if (u.name.equals(name)) {
                return u;
            }
        }
        return null;
    }

    /** The remote-login password: the SERVICE user's password. */
    public String systemPassword() {
        User service = userByName("SERVICE");
        return service == null ? "" : service.password;
    }

    public void setSystemPassword(String password) {
        User service = userByName("SERVICE");
        if (service != null) {
            service.password = password;
        }
    }

    public Schedule scheduleById(int id) {
        for (Schedule s : schedules) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    /** The temperature scale the configuration reports: sensor[2] bit 0 (1 = Celsius). */
    public int degC() {
        return sensor.length > 2 ? sensor[2] & 1 : 0;
    }

    public int equipFlagsNow() {
        return chlorInstalled != 0 ? equipFlags | 0x0004 : equipFlags & ~0x0004;
    }
}
