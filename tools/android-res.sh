#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources, after maven-dependency-plugin copy-dependencies
# has copied every AAR dependency to target/aar-files/<groupId>.<artifactId>-<version>.aar.
# 0. unpacks each AAR into target/aar/<groupId>.<artifactId>-<version>/ and patches its res for aapt1;
# 1. puts each AAR's classes.jar (and libs/*.jar) on the class path by extracting it into
#    target/classes (androidx.test AARs, test-only, into target/test-classes);
# 2. runs Debian's aapt once over the app res + every AAR res, writing R.java for the app and for
#    every AAR package (constant ids) and the resource apk target/app.ap_ for Robolectric;
# 3. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
BASE=$1; T=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$T/generated-sources/r
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$GEN"
# extract zip $1 into dir $2 (unzip is ~10x faster than a JVM per archive; jar is the fallback)
x() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }

# unpack each AAR (a zip); the pom's clean-aars execution empties target/aar on every build
for f in "$T"/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  [ -d "$d" ] && continue
  mkdir -p "$d" && x "$f" "$d"
  # aapt1 fix-ups (aapt2 accepts these, aapt1 does not):
  #  <id name="x"/>                      -> <item type="id" name="x"/>
  #  <attr format="f" name="android:x"/> -> <attr name="android:x"/> (format on a framework attr)
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
  fi
done
resargs=(); pkgs=()
for d in "$T"/aar/*/; do
  d=${d%/}; name=$(basename "$d")
  case "$name" in androidx.test.*) dest=$T/test-classes ;; *) dest=$T/classes ;; esac  # test-only AARs
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && x "$j" "$dest"
  done
  [ "$dest" = "$T/test-classes" ] && continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then resargs+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"
extra=$(printf "%s\n" "${pkgs[@]}" | sort -u | paste -sd:)
args=(package -f -m --auto-add-overlay --no-version-vectors
  -M "$MANIFEST" -I "$FRAMEWORK" -J "$GEN" -F "$T/app.ap_"
  -S "$BASE/src/main/res" "${resargs[@]}")
[ -d "$BASE/src/main/assets" ] && args+=(-A "$BASE/src/main/assets")
[ -n "$extra" ] && args+=(--extra-packages "$extra")
echo "aapt ${args[*]}" > "$T/aapt-command.txt"
aapt "${args[@]}"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/app.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
PROPS
