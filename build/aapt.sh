#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources), run with Debian's aapt.
# 1. Unpacks the AARs that dependency:copy put in target/aar (their classes.jar go on javac's class path).
# 2. Copies each AAR's res/ with the three mechanical fixes aapt1 needs (../shared/notes/dependencies.txt).
# 3. Makes R for the app and for each library package whose classes read their own R, and the resource
#    package plus test_config.properties that Robolectric loads.
# Args: target dir, framework-res.apk.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
aar=$target/aar
out=$target/aapt
stamp=$out/.stamp
newest=$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$0" "$aar" -maxdepth 1 -newer "$stamp" 2>/dev/null | head -1 || true)
if [ -f "$stamp" ] && [ -z "$newest" ] && [ -z "$(find "$base/src/main/res" -newer "$stamp" | head -1)" ]; then
  exit 0
fi
rm -rf "$out"; mkdir -p "$out/res" "$target/generated-sources/r" "$target/generated-test-resources/com/android/tools"
packages=()
resdirs=()
for f in "$aar"/*.aar; do
  d=${f%.aar}
  name=$(basename "$d")
  if [ ! -f "$d/classes.jar" ] || [ "$f" -nt "$d/classes.jar" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$f"); touch "$d/classes.jar"
  fi
  case $name in androidx.test.*) continue ;; esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && grep -aq "${pkg//.//}/R\\$" <(unzip -p "$d/classes.jar" 2>/dev/null); then
    packages+=("$pkg")
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$out/res/$name"
    resdirs+=("$out/res/$name")
  fi
done
# aapt1 wants <item type="id" name=".."/> where lifecycle and savedstate write <id name=".."/>.
{ grep -rl '<id name=' "$out/res" || true; } | xargs -r sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g'
# constraintlayout redefines android: attributes with a format.
{ grep -rlE '<attr format="[^"]*" name="android:' "$out/res" || true; } | xargs -r sed -i -E 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
# material's two forward @id references.
for l in material_clock_period_toggle material_timepicker_dialog; do
  f=$out/res/com.google.android.material.material/layout/$l.xml
  [ -f "$f" ] && sed -i 's#"@id/#"@+id/#g' "$f"
done
args=()
for r in "${resdirs[@]}"; do args+=(-S "$r"); done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${args[@]}" \
  -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$out/resources.ap_"
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=ru.tornetra.pridnestrovie
PROPS
touch "$stamp"
