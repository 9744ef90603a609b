/*
 * Calls hidden BluetoothDevice pairing methods by looking them up by name through reflection on
 * the given class and invoking them on the given device. The four no-argument helpers pass
 * reflection and invocation exceptions to the caller, while setPin catches them and returns false.
 */
package com.pax.commonlib.comm;

import android.bluetooth.BluetoothDevice;

import com.pax.commonlib.log.AppDebug;

import java.lang.reflect.Method;

public class BluetoothBondHelper {

    public static boolean cancelBondProcess(Class<?> btClass, BluetoothDevice btDevice) throws Exception {
        // getMethod finds public methods, including inherited ones; if the name is absent,
        // NoSuchMethodException reaches the caller.
        Method method = btClass.getMethod("cancelBondProcess");
        return (Boolean)method.invoke(btDevice);
    }

    public static boolean cancelPairingUserInput(Class<?> btClass, BluetoothDevice btDevice) throws Exception {
        Method method = btClass.getMethod("cancelPairingUserInput");
        return (Boolean)method.invoke(btDevice);
    }

    public static boolean createBond(Class<?> btClass, BluetoothDevice btDevice) throws Exception {
        Method method = btClass.getMethod("createBond");
        return (Boolean)method.invoke(btDevice);
    }

    public static boolean removeBond(Class<?> btClass, BluetoothDevice btDevice) throws Exception {
        Method method = btClass.getMethod("removeBond");
        return (Boolean)method.invoke(btDevice);
    }

    public static boolean setPin(Class<?> btClass, BluetoothDevice btDevice,
                                 String str) throws Exception {
        try {
            // getDeclaredMethod searches only the methods that btClass itself declares, unlike the
            // getMethod lookups above, so btClass must be the class that declares setPin.
            Method setPinMethod = btClass.getDeclaredMethod("setPin",
                    new Class[] { byte[].class });
            // The PIN is sent as the string's bytes in the platform default charset; a null str
            // throws here and ends in the catch blocks, giving false.
            Boolean result = (Boolean)setPinMethod.invoke(btDevice, new Object[] { str.getBytes() });
            AppDebug.d("setPinMethod", "setPinMethod returns: " + result);
            // A null result counts as false instead of failing on unboxing.
            return Boolean.TRUE.equals(result);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
