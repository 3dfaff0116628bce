#!/usr/bin/env bash
# Android build step for Maven (run by exec-maven-plugin in generate-sources).
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the compile and test
# class paths (target/classes), and runs aapt over the app's resources and the libraries': the R
# classes of every package, and the resource apk that Robolectric reads through
# com/android/tools/test_config.properties.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target
mkdir -p "$t/aar" "$t/classes" "$t/assets" "$t/generated-sources/r" "$t/test-classes/com/android/tools"

res=(-S "$root/src/main/res")
pkgs=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  d=$t/aar/$name
  if [ ! -f "$d/.unpacked" ]; then
    rm -rf "$d" && mkdir -p "$d"
    (cd "$d" && jar xf "$aar")
    # aapt v1 rejects a format on a redeclared android: attribute (constraintlayout does so) and
    # reads ids only in their <item type="id"> form,
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g; s/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
      -e 's/<id name=/<item type="id" name=/g' {} + 2>/dev/null || true
    # nor an id that a layout names before it declares it
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} + 2>/dev/null || true
    touch "$d/.unpacked"
  fi
  if [ ! -f "$t/classes/.aar-$name" ]; then
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$t/classes" && jar xf "$jar" && rm -rf META-INF/MANIFEST.MF)
    done
    touch "$t/classes/.aar-$name"
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$t/assets/"
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
[ -d "$root/src/main/assets" ] && cp -r "$root/src/main/assets/." "$t/assets/"

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res[@]}" -A "$t/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$extra" -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.a3733.gamebox
EOF
