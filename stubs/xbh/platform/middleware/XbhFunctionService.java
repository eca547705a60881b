package xbh.platform.middleware;

import com.google.gson.Gson;
import com.talrarex.unf.client.PlatformJsonUtil;
import com.talrarex.unf.client.UNF_ID;
import com.talrarex.unf.client.UNF_JSON;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the board's middleware (host side, not part of the SDK). It drives no hardware and
 * answers only from what it was sent:
 * - system properties (get 24595, set 24596) and provider values (28673 to 28682) are kept by key,
 *   and a key never set gives the default the call sent;
 * - any other code is known by its UNF_ID name: a SET code keeps its arguments, and the GET (or IS)
 *   code of the same name gives them back, looked up under its first int argument when a SET sent
 *   that value first; a GET never answered by a SET gives false, 0 or null; a few GETs read what
 *   an action of another name was sent (READS_FROM); a GET at index 0 sends what a GET with no
 *   index sends, so it gets the last SET of its code, whatever that SET's index;
 * - a SET whose payload leads with a string keeps the rest under that key too, and a GET that sends
 *   a key (its first payload string or its plain string) gives what was set for it, or else the
 *   rest of its own payload (its default) or nothing;
 * - an int GET whose kept payload holds no int and holds a long answers that long;
 * - licence and trial calls are always refused; other actions succeed.
 */
public class XbhFunctionService implements IXBHFunctionAidlInterface {
    private static final int GET_SYSTEM_PROP = 24595;
    private static final int SET_SYSTEM_PROP = 24596;
    private static final int SET_PROVIDER_BOOLEAN = 28673;
    private static final int GET_PROVIDER_LONG = 28682;
    private static final Pattern NAME = Pattern.compile("FUNC_ID_[BISF]_([A-Z0-9]+)_(.*)");
    private static final Pattern VERB = Pattern.compile("(^|_)(SET|GET|IS)_?");
    private static final Pattern LICENCE =
            Pattern.compile(".*_(TRIAL|AUTHORIZE|CERTIFICATE|FINGERPRINT|PRODUCTKEY|UNIQUEKEY|LICEN[CS]E)(_.*)?");
    /**
     * Gets that read what a call of another name sent: key, that call's key, and the index in its
     * strings, or -1 for the call itself.
     */
    private static final Object[][] READS_FROM = {
            {"NETWORK:ETHERNETINFO", "NETWORK:ETHERNETSTATIC", -1},
            {"NETWORK:ETHERNETIP", "NETWORK:ETHERNETSTATIC", 0},
            {"NETWORK:ETHERNETMASK", "NETWORK:ETHERNETSTATIC", 1},
            {"NETWORK:ETHERNETGATEWAY", "NETWORK:ETHERNETSTATIC", 2},
            {"NETWORK:ETHERNETDNS1", "NETWORK:ETHERNETSTATIC", 3},
            {"NETWORK:ETHERNETDNS2", "NETWORK:ETHERNETSTATIC", 4},
            {"NETWORK:ETHERNETMAC", "NETWORK:ETHERNETMACADDR", -1},
            {"INPUTSRC:CURRENTSOURCE", "INPUTSRC:CHANGETOSOURCE", -1},
            {"SYSTEM:ROTATION", "SYSTEM:ROTATE", -1},
            {"NETWORK:WIFIIP", "NETWORK:WIFISTATIC", 0},
            {"NETWORK:WIFIMASK", "NETWORK:WIFISTATIC", 1},
            {"NETWORK:WIFIGATEWAY", "NETWORK:WIFISTATIC", 2},
            {"NETWORK:WIFIDNS1", "NETWORK:WIFISTATIC", 3},
            {"NETWORK:WIFIDNS2", "NETWORK:WIFISTATIC", 4},
            {"DEVICE:SCREENSTATUS", "DEVICE:SCREENONOFF", -1},
            {"PICTURE:STATUSBAR", "PICTURE:STAUTSBAR", -1},
            {"SYSTEM:ADBENABLE", "SYSTEM:ENABLEADB", -1},
            {"SYSTEM:RS232ENABLE", "SYSTEM:ENABLERS232", -1},
            {"SYSTEM:DEBUGENABLE", "SYSTEM:ENABLEDEBUG", -1},
            {"SYSTEM:OTACUSTOMADDRESS", "SYSTEM:OTASERVERADDR", -1},
            {"NETWORK:DIALUPUSERNAME", "NETWORK:DIALUP", 0},
            {"NETWORK:DIALUPUSERPWD", "NETWORK:DIALUP", 1},
            {"SYSTEM:EXTROTATION", "SYSTEM:EXTROTATE", -1},
            {"PICTURE:DCRENABLE", "PICTURE:ENABLEDCR", -1},
    };

    private final Map<Integer, String> names = new HashMap<>();
    private final Map<String, String> properties = new HashMap<>();
    private final Map<String, String> provider = new HashMap<>();
    private final Map<String, Call> sets = new HashMap<>();
    private final PlatformJsonUtil json = new PlatformJsonUtil();

    /** One call's arguments; shift is how many leading ints named the item, not its value. */
    private static class Call {
        final int[] ints;
        final String str;
        int shift;

        Call(int arg1, int arg2, int arg3, String str) {
            this.ints = new int[]{arg1, arg2, arg3, 0};
            this.str = str;
        }
    }

    public XbhFunctionService() {
        for (Field field : UNF_ID.class.getDeclaredFields()) {
            if (field.getName().startsWith("FUNC_ID_") && Modifier.isStatic(field.getModifiers())
                    && field.getType() == int.class) {
                try {
                    names.putIfAbsent(field.getInt(null), field.getName());
                } catch (IllegalAccessException ignored) {
                }
            }
        }
    }

    @Override
    public synchronized boolean executeFunc_B(int funcId, int arg1, int arg2, int arg3, String str) {
        if (funcId == SET_SYSTEM_PROP) {
            String[] keyValue = json.getJsonObj(str).paramsStr;
            properties.put(keyValue[0], keyValue[1]);
            return true;
        }
        if (funcId >= SET_PROVIDER_BOOLEAN && funcId <= GET_PROVIDER_LONG) {
            return Boolean.parseBoolean(provider(funcId, str));
        }
        Call call = answer(funcId, arg1, arg2, arg3, str);
        if (call == null) {
            return !isGet(keyVerb(funcId)) && !isLicence(funcId);
        }
        UNF_JSON payload = payload(call);
        if (payload != null && payload.paramsBool.length > 0) {
            return payload.paramsBool[0];
        }
        return call.ints[call.shift] != 0;
    }

    @Override
    public synchronized int executeFunc_I(int funcId, int arg1, int arg2, int arg3, String str) {
        if (funcId >= SET_PROVIDER_BOOLEAN && funcId <= GET_PROVIDER_LONG) {
            return Integer.parseInt(provider(funcId, str));
        }
        Call call = answer(funcId, arg1, arg2, arg3, str);
        if (call == null) {
            return isLicence(funcId) ? -1 : 0;
        }
        UNF_JSON payload = payload(call);
        if (payload != null && payload.paramsInt.length > 0) {
            return payload.paramsInt[0];
        }
        if (payload != null && payload.paramsLong.length > 0) {
            return (int) payload.paramsLong[0];
        }
        return call.ints[call.shift];
    }

    @Override
    public synchronized String executeFunc_S(int funcId, int arg1, int arg2, int arg3, String str) {
        if (funcId == GET_SYSTEM_PROP) {
            String[] keyDefault = json.getJsonObj(str).paramsStr;
            return properties.getOrDefault(keyDefault[0], keyDefault[1]);
        }
        if (funcId >= SET_PROVIDER_BOOLEAN && funcId <= GET_PROVIDER_LONG) {
            return provider(funcId, str);
        }
        Call call = answer(funcId, arg1, arg2, arg3, str);
        if (call == null) {
            return null;
        }
        return call.str != null ? call.str : String.valueOf(call.ints[call.shift]);
    }

    @Override
    public synchronized float executeFunc_F(int funcId, int arg1, int arg2, int arg3, String str) {
        if (funcId >= SET_PROVIDER_BOOLEAN && funcId <= GET_PROVIDER_LONG) {
            return Float.parseFloat(provider(funcId, str));
        }
        Call call = answer(funcId, arg1, arg2, arg3, str);
        if (call == null) {
            return isLicence(funcId) ? -1 : 0;
        }
        UNF_JSON payload = payload(call);
        if (payload != null && payload.paramsFloat.length > 0) {
            return payload.paramsFloat[0];
        }
        return call.ints[call.shift];
    }

    /**
     * The provider codes: 28673 to 28676 and 28681 set a boolean, float, int, string or hex long
     * under the payload's first string; 28677 to 28680 and 28682 read them back as text, or the
     * default the call sent.
     */
    private String provider(int funcId, String str) {
        UNF_JSON payload = json.getJsonObj(str);
        String key = payload.paramsStr[0];
        String value;
        if (payload.paramsBool.length > 0) {
            value = String.valueOf(payload.paramsBool[0]);
        } else if (payload.paramsFloat.length > 0) {
            value = String.valueOf(payload.paramsFloat[0]);
        } else if (payload.paramsInt.length > 0) {
            value = String.valueOf(payload.paramsInt[0]);
        } else {
            value = payload.paramsStr[1];
        }
        if (funcId <= SET_PROVIDER_BOOLEAN + 3 || funcId == GET_PROVIDER_LONG - 1) {
            provider.put(key, value);
            return "true";
        }
        return provider.getOrDefault(key, value);
    }

    /**
     * Keeps a SET call, or an action, and returns null; for a GET (or IS), returns the call that
     * answers it, or null.
     */
    private Call answer(int funcId, int arg1, int arg2, int arg3, String str) {
        String[] keyVerb = keyVerb(funcId);
        if (keyVerb == null || isLicence(funcId)) {
            return null;
        }
        String key = keyVerb[0];
        Call sent = new Call(arg1, arg2, arg3, str);
        UNF_JSON payload = payload(sent);
        String named = payload != null && payload.paramsStr.length > 0 ? payload.paramsStr[0] : null;
        if (!isGet(keyVerb)) {
            sets.put(key, sent);
            Call indexed = new Call(arg1, arg2, arg3, str);
            indexed.shift = 1;
            sets.put(key + "#" + arg1, indexed);
            if (named != null) {
                sets.put(key + "@" + named, rest(sent, payload));
            }
            return null;
        }
        if (named != null) {
            return sets.getOrDefault(key + "@" + named, rest(sent, payload));
        }
        if (str != null && payload == null) {
            return sets.get(key + "@" + str);
        }
        Call call = arg1 != 0 ? sets.get(key + "#" + arg1) : null;
        if (call == null) {
            call = sets.get(key);
        }
        if (call == null) {
            for (Object[] read : READS_FROM) {
                Call from = sets.get(read[1]);
                if (read[0].equals(key) && from != null) {
                    int index = (Integer) read[2];
                    return index < 0 ? from : new Call(0, 0, 0, payload(from).paramsStr[index]);
                }
            }
        }
        return call;
    }

    /**
     * What a call sent after its key: a lone string as it is (null: nothing), else, or when it would
     * read as a payload, the payload of the rest.
     */
    private Call rest(Call call, UNF_JSON payload) {
        String[] strings = payload.paramsStr;
        payload.paramsStr = Arrays.copyOfRange(strings, 1, strings.length);
        boolean lone = strings.length == 2 && (strings[1] == null || !strings[1].startsWith("{"));
        String value = lone ? strings[1] : new Gson().toJson(payload);
        return value == null ? null : new Call(call.ints[0], call.ints[1], call.ints[2], value);
    }

    private UNF_JSON payload(Call call) {
        return call.str != null && call.str.startsWith("{") ? json.getJsonObj(call.str) : null;
    }

    /**
     * The code's key (block and name without its verb or underscores) and verb (SET, GET, IS or
     * null for an action); null for a code UNF_ID does not name.
     */
    private String[] keyVerb(int funcId) {
        String name = names.get(funcId);
        Matcher matcher = name == null ? null : NAME.matcher(name);
        if (matcher == null || !matcher.matches()) {
            return null;
        }
        Matcher verb = VERB.matcher(matcher.group(2));
        String found = verb.find() ? verb.group(2) : null;
        String rest = found != null ? verb.replaceFirst("") : matcher.group(2);
        return new String[]{matcher.group(1) + ":" + rest.replace("_", ""), found};
    }

    private static boolean isGet(String[] keyVerb) {
        return keyVerb != null && keyVerb[1] != null && !"SET".equals(keyVerb[1]);
    }

    private boolean isLicence(int funcId) {
        String name = names.get(funcId);
        return name != null && LICENCE.matcher(name).matches();
    }
}
