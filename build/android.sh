#!/bin/bash
# The Android side of the Maven build: puts the classes of the unpacked AARs on the class path
# (target/classes), makes R and the resource APK with Debian's aapt from src/main/res and the
# AARs' res/, and writes Robolectric's test config. Called by pom.xml with the build directory.
set -euo pipefail
T=$1
ROOT=$(cd "$T/.." && pwd)
mkdir -p "$T/classes" "$T/aar-res" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
pkgs=()
res=()
for f in "$T"/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  d="$T/aars/$name/"
  [ -d "$d" ] || mkdir -p "$d" && unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true
    unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true
  done
  [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ] || continue
  out="$T/aar-res/$name"
  if [ ! -d "$out" ]; then
    cp -r "$d"res "$out"
    # aapt v1 rejects three forms that newer AAPT2-built AARs use.
    find "$out" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$out" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  res+=(-S "$out")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$extra:com.cashfree.pg.cf_analytics:com.landavo.waterwave"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.quareren.rummy
PROPS
