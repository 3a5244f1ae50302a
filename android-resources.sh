#!/usr/bin/env bash
# Called by the build (pom.xml, generate-sources): unpacks the support library's AARs, puts their
# classes beside the app's, makes R and the resource table with Debian's aapt, and writes the
# files Robolectric and the runs read (test_config.properties; a hosts file that points the
# placeholder server names at the stand-ins' loopback address, given as $1).
set -e
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=(); pkgs=()
for f in $t/aar-files/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes -x 'META-INF/*'
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_
p=$(pwd)
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.app.pentair_slconfig\n' \
  "$p/$t/resources.ap_" "$p/src/main/AndroidManifest.xml" > $t/test-classes/com/android/tools/test_config.properties
printf '127.0.0.1 localhost\n%s gateway-locator.example alerts-monitor.example\n' "${1:-127.0.0.1}" > $t/hosts
