#!/usr/bin/env bash
# Android resource step of the Maven build (generate-sources): puts each unpacked aar's classes on the
# classpath, mends the libraries' res/ for Debian's aapt (API 29 framework), runs aapt over the app's and
# the libraries' resources, and writes the test_config.properties that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/aapt $T/libres
# 1. the aars unpacked, and their classes put beside the app's, as an APK carries them
for aar in $T/aars/*.aar; do
  dir=${aar%.aar}
  [ -d "$dir" ] && [ "$dir" -nt "$aar" ] || { rm -rf "$dir"; unzip -qo "$aar" -d "$dir"; }
done
for jar in $T/aars/*/classes.jar $T/aars/*/libs/*.jar; do
  [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes
done
rm -f $T/classes/module-info.class
# 2. library resources, mended as aapt2 would read them; packages whose R the sources hold, and payments-core, left out
OWN_R="androidx.lifecycle.ktx androidx.savedstate.ktx androidx.lifecycle.viewmodel.ktx androidx.lifecycle.runtime androidx.lifecycle.viewmodel.savedstate"
RES_ARGS=() PKGS=com.pyraworkz.foodappuser
rm -rf $T/libres/*
for aar in $T/aars/*/; do
  name=$(basename "$aar")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" 2>/dev/null | head -1 || true)
  case "$name" in payments-core*) continue;; esac
  if [ -n "$pkg" ] && [[ " $OWN_R " != *" $pkg "* ]]; then PKGS="$PKGS:$pkg"; fi
  [ -d "$aar/res" ] || continue
  out=$T/libres/$name
  mkdir -p "$out"
  for dir in "$aar"/res/*/; do
    [ -d "$dir" ] || continue
    d=$(basename "$dir")
    if [[ "$d" =~ -v([0-9]+) ]] && [ "${BASH_REMATCH[1]}" -ge 30 ]; then continue; fi
    cp -r "$dir" "$out/$d"
  done
  find "$out" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e \
    's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*"\s+(name="android:)/<attr $1/g'
  find "$out" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's/"\@id\//"\@+id\//g'
  RES_ARGS+=(-S "$out")
done
# 3. aapt: R.java for the app and the libraries, and the compiled resources
aapt package -f -m --auto-add-overlay -J $T/generated-sources/aapt -M src/main/AndroidManifest.xml \
  -S src/main/res -A src/main/assets "${RES_ARGS[@]}" -I $FRAMEWORK -F $T/resources.ap_ --extra-packages "$PKGS"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.app.anydeliver
PROPS
