#!/bin/sh
# Runs Debian's aapt over the app's resources and the libraries' resources. It writes R for the app
# and for every library package, the resource table that Robolectric loads, and Robolectric's
# test_config.properties that points at both.
# Usage: aapt.sh <project root> <unzipped aars> <R source dir> <resources.ap_> <test classes dir>
set -e
root=$1 aars=$2 gen=$3 out=$4 testout=$5
res="-S $root/src/main/res"
pkgs=""
for lib in "$aars"/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n 1)
  pkgs="$pkgs:$pkg"
  [ -d "$lib/res" ] && res="$res -S $lib/res"
done
mkdir -p "$gen" "$testout/com/android/tools"
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" \
  -M "$root/src/main/AndroidManifest.xml" $res \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$out"
cat > "$testout/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out
android_custom_package=com.car.dashboard.mirrorlink.carsync
PROPS
