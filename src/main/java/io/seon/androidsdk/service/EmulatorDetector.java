/*
 * Decides whether the app is running on an emulator by running a long series of independent checks
 * against build values, system properties, sensors, collected device info, files, installed
 * packages, /proc contents and running processes. create copies selected device-info values and
 * stores a static package manager, and the constructor fills a DetectionRules object with every
 * match string. runChecks applies those rules, and each hit is written through addLog into one
 * shared log list while all hits are ORed into a single flag. A later pass over that log picks an
 * engine name, and the flag, log and name are written into the task's result. create must have run
 * before runChecks, because the package check reads the static packageManager that create sets.
 */
package io.seon.androidsdk.service;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.text.TextUtils;

import app.conversation2.DetectionRules;
import scan.ScanTask;
import util.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

public final class EmulatorDetector {
  // Keys copied from the collected device info.
  public static final String[] deviceInfoKeys = {
    "cpu_type",
    "kernel_arch",
    "battery_voltage",
    "battery_temperature",
    "kernel_version",
    "wifi_ssid",
    "is_tablet",
    "input_device_data",
    "battery_total_capacity",
    "cpu_count",
    "device_id"
  };

  /**
   * Static, so it is shared by every instance; only create assigns it, and runChecks reads it for
   * the installed-package check.
   */
  public static PackageManager packageManager;
  public final Context context;
  /**
   * Holds only the keys from deviceInfoKeys that create found in the JSON, with their raw values,
   * so runChecks casts each value to the type it expects.
   */
  public final HashMap deviceInfo;
  /**
   * Never cleared, so calling runChecks twice on one instance appends the second run's entries
   * after the first's. The same list object is handed to the result.
   */
  public final ArrayList detectionLog;
  /**
   * Stays null unless a marker file or a log entry names an engine.
   */
  public String engineName;
  public final DetectionRules rules;

  /**
   * Builds a detector from a JSON snapshot, copying only the keys listed in deviceInfoKeys. Any
   * exception, including one from a null deviceInfo, makes it return null instead of throwing. A
   * null context is the one case that is rejected with an exception.
   */
  public static EmulatorDetector create(Context context, JSONObject deviceInfo) {
    if (context == null) {
      throw new IllegalArgumentException("Context must not be null.");
    }
    try {
      // Must be set here because runChecks uses this static field and does not fetch a package
      // manager itself.
      packageManager = context.getPackageManager();
      HashMap mappedDeviceInfo = new HashMap();
      for (String key : deviceInfoKeys) {
        if (deviceInfo.has(key) && !mappedDeviceInfo.containsKey(key)) {
          mappedDeviceInfo.put(key, deviceInfo.get(key));
        }
      }
      // The application context is passed so the detector does not keep a shorter-lived context
      // such as an activity.
      return new EmulatorDetector(context.getApplicationContext(), mappedDeviceInfo);
    } catch (Exception ex) {
      return null;
    }
  }

  /**
   * Builds the full rule set once per instance. The filters are matched later in different ways:
   * some as case-insensitive substrings, some as exact or prefix matches, and some
   * case-sensitively, as noted at each check in runChecks.
   */
  public EmulatorDetector(Context context, HashMap deviceInfo) {
    this.context = context;
    this.deviceInfo = deviceInfo;
    this.detectionLog = new ArrayList();
    DetectionRules rules = new DetectionRules(1);
    rules.processFilters = new String[] { "noxd" };
    rules.sensorFilters = new String[] { "goldfish", "Genymotion" };
    rules.driverFilters = new String[] { "goldfish" };
    // Maps a file path to the engine name reported when that file exists. Names without a leading
    // slash, such as "fstab.nox", are relative, so File resolves them against the process's
    // working directory.
    rules.fileEngines = new HashMap();
    ((HashMap) rules.fileEngines).put("/system/priv-app/ldAppStore", StringUtils.engineName(10));
    ((HashMap) rules.fileEngines).put("/system/bin/ldinit", StringUtils.engineName(10));
    ((HashMap) rules.fileEngines).put("/system/etc/mumu-configs/device-prop-configs/mumu.config", StringUtils.engineName(1));
    ((HashMap) rules.fileEngines).put("fstab.nox", StringUtils.engineName(8));
    ((HashMap) rules.fileEngines).put("init.nox.rc", StringUtils.engineName(8));
    ((HashMap) rules.fileEngines).put("ueventd.nox.rc", StringUtils.engineName(8));
    ((HashMap) rules.fileEngines).put("noxd", StringUtils.engineName(8));
    ((HashMap) rules.fileEngines).put("/system/lib/libnoxspeedup.so", StringUtils.engineName(8));
    ((HashMap) rules.fileEngines).put("/system/bin/nox-prop", StringUtils.engineName(8));
    ((HashMap) rules.fileEngines).put("fstab.titan", StringUtils.engineName(5));
    ((HashMap) rules.fileEngines).put("/system/bin/windroyed", StringUtils.engineName(11));
    ((HashMap) rules.fileEngines).put("/data/.bluestacks.prop", StringUtils.engineName(3));
    ((HashMap) rules.fileEngines).put("fstab.andy", StringUtils.engineName(7));
    ((HashMap) rules.fileEngines).put("ueventd.andy.rc", StringUtils.engineName(7));
    ((HashMap) rules.fileEngines).put("/dev/socket/genyd", StringUtils.engineName(4));
    ((HashMap) rules.fileEngines).put("/dev/socket/baseband_genyd", StringUtils.engineName(4));
    ((HashMap) rules.fileEngines).put("/dev/socket/qemud", StringUtils.engineName(6));
    ((HashMap) rules.fileEngines).put("/dev/qemu_pipe", StringUtils.engineName(6));
    ((HashMap) rules.fileEngines).put("/system/lib/libc_malloc_debug_qemu.so", StringUtils.engineName(6));
    ((HashMap) rules.fileEngines).put("/system/bin/droid4x-prop", StringUtils.engineName(9));
    ((HashMap) rules.fileEngines).put("ueventd.vbox86.rc", StringUtils.engineName(13));
    ((HashMap) rules.fileEngines).put("fstab.vbox86", StringUtils.engineName(13));
    ((HashMap) rules.fileEngines).put("init.vbox86.rc", StringUtils.engineName(13));
    ((HashMap) rules.fileEngines).put("x86.prop", StringUtils.engineName(12));
    ((HashMap) rules.fileEngines).put("init.ttVM_x86.rc", StringUtils.engineName(12));
    ((HashMap) rules.fileEngines).put("fstab.ttVM_x86", StringUtils.engineName(12));
    ((HashMap) rules.fileEngines).put("ueventd.android_x86.rc", StringUtils.engineName(12));
    ((HashMap) rules.fileEngines).put("ueventd.ttVM_x86.rc", StringUtils.engineName(12));
    ((HashMap) rules.fileEngines).put("vmos.prop", StringUtils.engineName(14));
    ((HashMap) rules.fileEngines).put("/system/bin/androVM-prop", StringUtils.engineName(14));
    ((HashMap) rules.fileEngines).put("/system/etc/xxzs_prop.sh", StringUtils.engineName(14));
    ((HashMap) rules.fileEngines).put("/system/bin/ttVM-prop", StringUtils.engineName(14));
    ((HashMap) rules.fileEngines).put("/system/bin/microvirt-prop", StringUtils.engineName(14));
    ((HashMap) rules.fileEngines).put("/system/app/AntStore", StringUtils.engineName(14));
    ((HashMap) rules.fileEngines).put("/system/bin/duosconfig", StringUtils.engineName(14));
    ((HashMap) rules.fileEngines).put("/system/lib/libdroid4x.so", StringUtils.engineName(14));
    // Maps a property name to a substring its value is expected to contain. Three or more hits
    // among these eight entries mark the device.
    rules.qemuProperties = new HashMap();
    ((HashMap) rules.qemuProperties).put("ro.bootloader", "unknown");
    ((HashMap) rules.qemuProperties).put("ro.bootmode", "unknown");
    ((HashMap) rules.qemuProperties).put("ro.hardware", "goldfish");
    ((HashMap) rules.qemuProperties).put("ro.kernel.qemu", "1");
    ((HashMap) rules.qemuProperties).put("qemu.gles", "1");
    ((HashMap) rules.qemuProperties).put("ro.product.device", "generic");
    ((HashMap) rules.qemuProperties).put("ro.product.model", "sdk");
    ((HashMap) rules.qemuProperties).put("ro.product.name", "sdk");
    new HashMap();
    rules.ipAddresses = new String[] { "10.0.2.15" };
    // Matched with startsWith, so the check is case-sensitive and a prefix ending in a dot matches
    // any package under it.
    rules.packagePrefixes = new String[] {
      "com.bluestacks.", "com.android.emulator.radio.config",
      "com.google.android.overlay.emulatorgmsconfig", "com.bignox.",
      "com.kop.", "com.nox.", "cn.itools.", "com.kaopu.",
      "me.haima.", "com.vphone.", "com.genymotion.",
      "com.google.android.launcher.layouts.genymotion"
    };
    rules.fingerprintFilters = new String[] { "generic", "unknown" };
    rules.modelFilters = new String[] {
      "google_sdk", "droid4x", "Emulator",
      "Android SDK built for x86", "sdk_gphone64_arm64", "windroy",
      "tiantian", "genymotion", "amiduos",
      "duos", "ProjectTitan", "Subsystem for Android"
    };
    rules.deviceFilters = new String[] {
      "VirtualBox", "vbox", "appplayer",
      "droid4x", "generic", "generic_x86",
      "emu64a", "virtual", "ProjectTitan",
      "motion_phone", "windows"
    };
    rules.manufacturerFilters = new String[] {
      "Genymotion", "Genymobile", "Andy",
      "Oracle Corporation", "Appetize.io"
    };
    rules.displayFilters = new String[] { "vbox86", "sdk_gphone" };
    rules.hardwareFilters = new String[] {
      "goldfish", "vbox", "vbox86",
      "ttvm", "cancro", "intel",
      "android_x86", "ranchu"
    };
    rules.productFilters = new String[] {
      "google_sdk", "sdk_google", "sdk_gphone64", "sdk_x86", "vbox86p",
      "simulator", "emulator", "andy", "iToolsAVM", "vbox86tp",
      "genymotion", "bluestacks", "droid4x", "ttvm_hdragon", "duos_native",
      "vbox", "android_x86"
    };
    rules.boardFilters = new String[] { "goldfish_arm64" };
    rules.noxFilters = new String[] { "bignox" };
    rules.hostFilters = new String[] { "Build2", "bliss-os" };
    // The null entry matches a null radio version and the empty entry matches an empty one, as
    // matchesAnyFilter handles both cases. This is why runChecks skips this filter on tablets.
    rules.radioVersionFilters = new String[] { null, "", "1.0.0.0" };
    rules.brandFilters = new String[] { "generic" };
    rules.flavorFilters = new String[] { "vbox", "sdk_gphone" };
    // Compared with equalsIgnoreCase, so the whole SSID must equal the filter and a substring is
    // not enough.
    rules.ssidFilters = new String[] { "bluestacks" };
    rules.cpuTypeFilters = new String[] { "intel", "amd", "x86", "virtual" };
    rules.kernelArchFilters = new String[] { "i686", "x86_64", "x86" };
    rules.kernelVersionFilters = new String[] { "genymotion", "xanmod", "-titan", ".lxc", ".xl0n" };
    // Tested with a case-sensitive contains against the names of the input devices.
    rules.inputDeviceFilters = new String[] {
      "VirtualBox", "Redfinger", "Genymotion",
      "Game China", "virtio_input", "AT Translated Set",
      "qwerty2", "VMware", "Android_Input", "inputDev-1"
    };
    this.rules = rules;
  }

  /**
   * Calls the static SystemProperties.get(String) through reflection, loaded via the application
   * class loader. Because the method is static, the object passed to invoke does not matter. Any
   * failure to load, find or invoke it returns null.
   */
  public static String getSystemProperty(Context context, String name) {
    try {
      ClassLoader classLoader = context.getApplicationContext().getClassLoader();
      Class systemProperties = classLoader.loadClass("android.os.SystemProperties");
      return (String) systemProperties
        .getMethod("get", new Class[] { String.class })
        .invoke(systemProperties, name);
    } catch (Exception ex) {
      return null;
    }
  }

  /**
   * Runs every check in order. Each block that reads device info has its own empty catch, so a
   * missing or wrongly typed value only skips that one check. The result is written into
   * task.result, and the elapsed time goes into task.json.
   */
  public final void runChecks(ScanTask task) {
    ArrayList log = this.detectionLog;
    boolean detected = false;
    String product = Build.PRODUCT;
    String manufacturer = Build.MANUFACTURER;
    String brand = Build.BRAND;
    String device = Build.DEVICE;
    String display = Build.DISPLAY;
    String model = Build.MODEL;
    String hardware = Build.HARDWARE;
    String board = Build.BOARD;
    String serial = Build.SERIAL;
    String host = Build.HOST;
    String bootloader = Build.BOOTLOADER;
    Build.getRadioVersion();
    String fingerprint = Build.FINGERPRINT;
    HashMap deviceInfo = this.deviceInfo;
    Context context = this.context;
    // These lines use the non-short-circuit | operator, so every matchesAnyFilter call runs and
    // logs its hit even after detected is already true. For example, a model and a product that
    // both match produce two log entries.
    detected =
      matchesAnyFilter(getSystemProperty(context, "ro.build.flavor"), (String[]) rules.flavorFilters) |
      matchesAnyFilter(fingerprint, (String[]) rules.fingerprintFilters);
    detected |= matchesAnyFilter(model, (String[]) rules.modelFilters);
    detected |= matchesAnyFilter(device, (String[]) rules.deviceFilters);
    detected = detected |
      matchesAnyFilter(manufacturer, (String[]) rules.manufacturerFilters) |
      matchesAnyFilter(display, (String[]) rules.displayFilters) |
      matchesAnyFilter(hardware, (String[]) rules.hardwareFilters) |
      matchesAnyFilter(product, (String[]) rules.productFilters) |
      matchesAnyFilter(board, (String[]) rules.boardFilters) |
      matchesAnyFilter(hardware, (String[]) rules.hardwareFilters);
    detected |= matchesAnyFilter(product, (String[]) rules.productFilters);
    detected |= matchesAnyFilter(host, (String[]) rules.hostFilters);
    detected |= matchesAnyFilter(brand, (String[]) rules.brandFilters);
    SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    if (sensorManager != null) {
      List<Sensor> sensorList = sensorManager.getSensorList(Sensor.TYPE_ALL);
      for (int i = 0; i < sensorList.size(); i++) {
        Sensor s = (Sensor) sensorList.get(i);
        // Vendor and name are joined with a space before matching, so a filter can hit either
        // part. Matching is case-insensitive.
        String sensorProductName = s.getVendor() + " " + s.getName();
        boolean matched = false;
        String[] filters = (String[]) rules.sensorFilters;
        for (String str : filters) {
          if (sensorProductName.toLowerCase(Locale.ENGLISH).contains(str.toLowerCase(Locale.ENGLISH))) {
            addLog("Sensor name: " + sensorProductName + " filter: " + str);
            detected = true;
            matched = true;
            break;
          }
        }
        // Stops scanning sensors after the first sensor that matches, so at most one sensor entry
        // is logged.
        if (matched) {
          break;
        }
      }
    }
    boolean isTablet = false;
    try {
      if (deviceInfo.containsKey("is_tablet")) {
        // A value that is not a Boolean throws ClassCastException, and the catch treats the device
        // as not a tablet.
        isTablet = (Boolean) deviceInfo.get("is_tablet");
      }
    } catch (Exception e) {
      isTablet = false;
    }
    // Skipped for tablets, where a missing radio would otherwise match the null or empty radio
    // filter.
    if (isTablet == false) {
      detected = detected | matchesAnyFilter(Build.getRadioVersion(), (String[]) rules.radioVersionFilters);
    }
    try {
      String cpuType = null;
      if (deviceInfo.containsKey("cpu_type")) {
        cpuType = (String) deviceInfo.get("cpu_type");
      }
      if (cpuType != null) {
        // Stops at the first filter that matches. For example, a cpu_type of "Intel(R) Atom"
        // matches "intel" and logs one entry.
        for (int k = 0; k < ((String[]) rules.cpuTypeFilters).length; k++) {
          if (cpuType.toLowerCase(Locale.ENGLISH).contains(((String[]) rules.cpuTypeFilters)[k].toLowerCase(Locale.ENGLISH).toLowerCase(Locale.ENGLISH))) {
            addLog("CPU type: " + cpuType + " Filter: " + ((String[]) rules.cpuTypeFilters)[k].toLowerCase(Locale.ENGLISH));
            detected = detected | true;
            break;
          }
        }
      }
    } catch (Exception ex) {
    }
    try {
      String kernelArch = null;
      if (deviceInfo.containsKey("kernel_arch")) {
        kernelArch = (String) deviceInfo.get("kernel_arch");
      }
      String kernelVersion = null;
      if (deviceInfo.containsKey("kernel_version")) {
        kernelVersion = (String) deviceInfo.get("kernel_version");
      }
      // The kernel version is only checked when no architecture filter matched.
      boolean archMatched = false;
      for (String arch : (String[]) rules.kernelArchFilters) {
        if (kernelArch != null && kernelArch.toLowerCase(Locale.ENGLISH).contains(arch.toLowerCase(Locale.ENGLISH))) {
          addLog("Kernel arch: " + kernelArch + " filter: " + arch);
          detected = detected | true;
          archMatched = true;
          break;
        }
      }
      if (!archMatched) {
        for (String str : (String[]) rules.kernelVersionFilters) {
          if (kernelVersion.toLowerCase(Locale.ENGLISH).contains(str.toLowerCase(Locale.ENGLISH))) {
            addLog("Kernel version: " + kernelVersion + " filter: " + str);
            detected = detected | true;
            break;
          }
        }
      }
    } catch (Exception ex) {
    }
    try {
      if (deviceInfo.containsKey("wifi_ssid")) {
        String ssid = (String) deviceInfo.get("wifi_ssid");
        // Loops over each SSID filter; a null ssid equals no filter, so it never triggers.
        for (String str : (String[]) rules.ssidFilters) {
          if (str.equalsIgnoreCase(ssid)) {
            addLog("SSID: " + ssid);
            detected = detected | true;
            break;
          }
        }
      }
    } catch (Exception ex) {
    }
    int propCount = 0;
    // For example, if ro.hardware holds "goldfish", ro.kernel.qemu holds "1" and qemu.gles holds
    // "1", then propCount reaches 3 and the device is marked.
    for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) rules.qemuProperties).entrySet()) {
      String propValue = getSystemProperty(context, (String) entry.getKey());
      if (entry.getValue() != null) {
        if (propValue.contains((CharSequence) entry.getValue())) {
          propCount += 1;
        }
      }
    }
    if (propCount >= 3) {
      addLog("Qemu props count: " + propCount);
      detected = detected | true;
    }
    // The value must be a map keyed by device name; a different type throws here, and this line is
    // outside the try below.
    HashMap<String, String> inputDeviceData = (HashMap<String, String>) deviceInfo.get("input_device_data");
    try {
      if (inputDeviceData != null) {
        if (inputDeviceData.isEmpty() == false) {
          String[] inputDevices = (String[]) rules.inputDeviceFilters;
          // Filters form the outer loop, so the earliest filter that any device name contains is
          // the one logged. The log entry holds the whole map.
          for (String filter : inputDevices) {
            boolean sensorMatched = false;
            for (String dataName : inputDeviceData.keySet()) {
              if (dataName.contains(filter)) {
                addLog("Input device: " + inputDeviceData + " Filter: " + filter);
                detected = detected | true;
                sensorMatched = true;
                break;
              }
            }
            if (sensorMatched) {
              break;
            }
          }
        }
      }
    } catch (Throwable e) {
    }
    // HashMap iteration order is unspecified, so when several marker files exist, which one is
    // found first and decides engineName depends on the map's hash order.
    for (String fileName : (Set<String>) ((HashMap) rules.fileEngines).keySet()) {
      try {
        File f = new File(fileName);
        String candidateEngineName = (String) ((HashMap) rules.fileEngines).get(fileName);
        if (f.exists()) {
          addLog("File: " + fileName + " Engine: " + candidateEngineName);
          // An "UNKNOWN" engine still counts as a detection, but it leaves any earlier engineName
          // unchanged.
          if (!Objects.equals(candidateEngineName, "UNKNOWN")) {
            engineName = candidateEngineName;
          }
          detected = detected | true;
          break;
        }
      } catch (Exception ex) {
      }
    }
    String[] packages = (String[]) rules.packagePrefixes;
    if (!(packages == null || packages.length == 0)) {
      List<ApplicationInfo> packageInfo;
      // Android 13 (API 33) added the ApplicationInfoFlags overload; older versions only have the
      // int-flag form.
      if (Build.VERSION.SDK_INT >= 33) {
        packageInfo = packageManager.getInstalledApplications(PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA));
      } else {
        packageInfo = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
      }
      for (ApplicationInfo applicationInfo : packageInfo) {
        boolean packageNameFound = false;
        for (String pkgName : (String[]) rules.packagePrefixes) {
          // An app is flagged once its name starts with any prefix. The outer break then stops the
          // whole scan at the first flagged app.
          if (applicationInfo.packageName.startsWith(pkgName)) {
            addLog("Package name: " + applicationInfo.packageName);
            detected = detected | true;
            packageNameFound = true;
            break;
          }
        }
        if (packageNameFound) {
          break;
        }
      }
    }
    File[] files = {
      new File("/proc/tty/drivers"),
      new File("/proc/cpuinfo")
    };
    for (int m = 0; m < 2; m++) {
      File file = files[m];
      boolean driverFound = false;
      if (file.exists() && file.canRead()) {
        // Only the first 1024 bytes are read. Bytes not filled stay zero, and a read failure
        // leaves the whole buffer zero, which matches no driver filter.
        byte[] bytes = new byte[1024];
        try {
          InputStream fin = new FileInputStream(file);
          fin.read(bytes);
          fin.close();
        } catch (Exception e) {
        }
        String driver = new String(bytes);
        for (String driverName : (String[]) rules.driverFilters) {
          if (driver.contains(driverName)) {
            // The log entry holds the whole decoded buffer, not only the matching line.
            addLog("Driver: " + driver + " filter: " + driverName);
            detected = detected | true;
            driverFound = true;
            break;
          }
        }
      }
      // Once the first file matches, the second is not read.
      if (driverFound) {
        break;
      }
    }
    File[] procDir = new File("/proc").listFiles();
    if (procDir != null) {
      for (File file : procDir) {
        try {
          file.getAbsolutePath();
          // Entries under /proc whose names are not numbers fail parseInt here, and the catch
          // skips them, so only process directories are read.
          int procid = Integer.parseInt(file.getAbsolutePath().replace("/proc/", ""));
          FileInputStream fstatus = new FileInputStream(new File("/proc/" + procid + "/status"));
          try {
            InputStreamReader reader = new InputStreamReader(fstatus);
            try {
              BufferedReader buffreader = new BufferedReader(reader);
              try {
                boolean procFound = false;
                // The first line of a status file holds the process name.
                String line = buffreader.readLine();
                for (String processName : (String[]) rules.processFilters) {
                  if (line.toLowerCase(Locale.ENGLISH).contains(processName.toLowerCase(Locale.ENGLISH))) {
                    addLog("Process: " + line + " Filter: " + processName + " Procid: " + procid);
                    detected = detected | true;
                    procFound = true;
                    break;
                  }
                }
                if (procFound) {
                  // This break leaves the loop over /proc entries. The finally blocks still close
                  // the reader and stream first, so scanning ends at the first matching process.
                  break;
                }
              } finally {
                buffreader.close();
              }
            } finally {
              reader.close();
            }
          } finally {
            fstatus.close();
          }
        } catch (Exception ex) {
        }
      }
    }
    // The first log entry naming a known engine decides the engine name.
    try {
      // Runs after every detection check but before the compound triggers below, so only those
      // earlier entries can set the name. A name found here replaces one chosen from a marker
      // file.
      for (String str : (ArrayList<String>) detectionLog) {
        boolean engineFound = false;
        for (int m = 0; m < 11; m++) {
          String filter = new String[]{"BlueStacks", "Genymotion", "Droid4X", "Windroy", "LDPlayer", "Andy", "MEMU", "MUMU", "QEMU", "Titan_Engine", "NOX"}[m];
          // Uses the default-locale toLowerCase. The list's order decides the match when one entry
          // holds two names.
          if (str.toLowerCase().contains(filter.toLowerCase())) {
            engineName = filter;
            engineFound = true;
            break;
          }
        }
        if (engineFound) {
          break;
        }
      }
    } catch (Exception ex) {
    }
    // Compound triggers only add log entries; they do not change the result.
    try {
      // The capacity must be stored as a Double and cpu_count as an Integer; any other type, or a
      // missing key, throws and the whole block is skipped.
      int batteryCapacity = (int) Math.round(((Double) deviceInfo.get("battery_total_capacity")).doubleValue());
      String deviceId = (String) deviceInfo.get("device_id");
      int cpuCount = (Integer) deviceInfo.get("cpu_count");
      // Only a capacity that rounds to exactly 1000 goes further. A device id shorter than 64
      // characters is logged first. Otherwise, a cpu count other than 1 leads to the sensor test,
      // and a count of 1 is logged.
      if (batteryCapacity == 1000) {
        if ((deviceId != null) && (deviceId.length() < 64)) {
          addLog("compound emu trigger - device id: " + deviceId);
        } else if (cpuCount != 1) {
          hasMissingSensors();
        } else {
          addLog("compound emu trigger - cpu count: " + cpuCount);
        }
      }
    } catch (Exception ex) {
    }
    String engineName = this.engineName;
    ScanResult result = (ScanResult) task.result;
    long startTime = task.startTime;
    JSONObject json = (JSONObject) task.json;
    result.isEmulator = detected;
    result.detectionLog = log;
    result.engineName = engineName;
    // The elapsed time runs from the task's startTime, which was set outside this method, so it
    // can include time spent before runChecks started.
    long elapsed = System.currentTimeMillis() - startTime;
    try {
      json.put("performance_emulator", Long.valueOf(elapsed));
    } catch (Exception ex) {
    }
  }

  /**
   * Returns true at the first filter that matches key and logs that one hit. A null filter matches
   * only a null key. An empty filter, or a null one when key is not null, matches only an empty
   * key, ignoring case. Any other filter matches when key contains it, ignoring case: for example,
   * key "sdk_gphone64_arm64" with filter "sdk_gphone" returns true. A null or empty filter array
   * returns false without logging.
   */
  public final boolean matchesAnyFilter(String key, String[] filters) {
    if (filters == null || filters.length == 0) {
      return false;
    }
    for (int i = 0; i < filters.length; i++) {
      String str = filters[i];
      if (str != null || key != null) {
        if (str == null) {
          str = "";
        }
        if (!str.isEmpty()) {
          if (key.toLowerCase(Locale.ENGLISH).contains(str.toLowerCase(Locale.ENGLISH))) {
            addLog("Build prop: " + key + " filter: " + str);
            return true;
          }
        } else if (key.equalsIgnoreCase(str)) {
          addLog("Build prop: empty filter: empty");
          return true;
        }
      } else {
        addLog("Build prop: null filter: null");
        return true;
      }
    }
    return false;
  }

  public final void addLog(String message) {
    detectionLog.add(message);
  }

  /**
   * Returns true only when none of the three expected sensor types is present, because
   * missingSensors must grow past two, and at least one of the other three types is present. It
   * logs the first present type. A missing SensorManager throws inside the try and gives false.
   */
  public final boolean hasMissingSensors() {
    try {
      int[] expectedSensors = new int[]{17, 19, 18};
      int[] realSensors = new int[]{13, 12, 6};
      ArrayList missingSensors = new ArrayList();
      SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
      for (int i = 0; i < expectedSensors.length; i++) {
        if (sensorManager.getDefaultSensor(expectedSensors[i]) == null) {
          missingSensors.add(expectedSensors[i]);
        }
      }
      for (int i = 0; i < realSensors.length; i++) {
        if (sensorManager.getDefaultSensor(realSensors[i]) != null && missingSensors.size() > 2) {
          addLog("compound emu trigger - sensors missing: " + TextUtils.join(", ", missingSensors) + " has sensor: " + realSensors[i]);
          return true;
        }
      }
    } catch (Exception ex) {
    }
    return false;
  }
}
