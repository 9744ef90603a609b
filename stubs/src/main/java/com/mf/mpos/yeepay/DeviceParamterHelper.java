package com.mf.mpos.yeepay;

import com.mf.mpos.pub.CommEnum;
import com.mf.mpos.pub.Controler;
import com.mf.mpos.pub.result.GetDeviceParamsResult;
import com.mf.yeepay.mpos.support.DeviceParamter;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the MF (Mofang) SDK's DeviceParamterHelper (com.mf.mpos.yeepay, not served): keeps
 * the Yeepay parameters in the reader's parameter store (Controler.Get/SetDeviceParams), one
 * "name=value" line each; a value no reader holds (no reader linked) is null.
 */
public class DeviceParamterHelper {

    private Map<DeviceParamter, String> read() {
        Map<DeviceParamter, String> values = new EnumMap<>(DeviceParamter.class);
        GetDeviceParamsResult result = Controler.GetDeviceParams();
        if (result.commResult != CommEnum.COMMRET.NOERROR) {
            return values;
        }
        for (String line : result.params.split("\n")) {
            int eq = line.indexOf('=');
            if (eq > 0) {
                try {
                    values.put(DeviceParamter.valueOf(line.substring(0, eq)), line.substring(eq + 1));
                } catch (IllegalArgumentException ignored) {
                    // a line of another library's parameters
                }
            }
        }
        return values;
    }

    private void write(Map<DeviceParamter, String> values) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<DeviceParamter, String> e : values.entrySet()) {
            sb.append(e.getKey().name()).append('=').append(e.getValue().replace('\n', ' ')).append('\n');
        }
        Controler.SetDeviceParams(sb.toString());
    }

    public void addParameter(DeviceParamter parameter, String value) {
        if (parameter == null || value == null) {
            return;
        }
        Map<DeviceParamter, String> values = read();
        values.put(parameter, value);
        write(values);
    }

    public void addParameters(Map<DeviceParamter, String> added) {
        Map<DeviceParamter, String> values = read();
        for (Map.Entry<DeviceParamter, String> e : added.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                values.put(e.getKey(), e.getValue());
            }
        }
        write(values);
    }

    public String getParameter(DeviceParamter parameter) {
        return read().get(parameter);
    }

    public Map<DeviceParamter, String> getParameters(List<DeviceParamter> parameters) {
        Map<DeviceParamter, String> all = read();
        Map<DeviceParamter, String> out = new EnumMap<>(DeviceParamter.class);
        for (DeviceParamter p : parameters) {
            if (all.containsKey(p)) {
                out.put(p, all.get(p));
            }
        }
        return out;
    }
}
