#!/usr/bin/env bash
# Build step for the Android parts that Maven has no plugin for: puts the classes of every
# unpacked AAR on the class path, links the app's and the libraries' resources with Debian's
# aapt (R.java for every package, and the resource APK Robolectric loads), and writes the
# Robolectric test config. Called by pom.xml with the build directory.
set -euo pipefail
T="$(cd "$1" && pwd)"
ROOT="$(pwd)"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aar-res"

# unpack each AAR once
for f in "$T"/aar-files/*.aar; do
  d="$T/aars/$(basename "$f" .aar)"
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$f" -d "$d"; }
done

# AAR classes: test-only AARs go to the test output
for d in "$T"/aars/*/; do
  name=$(basename "$d")
  out="$T/classes"
  case "$name" in monitor-*|work-testing-*|core-1.*-test*) out="$T/test-classes";; esac
  stamp="$T/aar-res/$name.unpacked"
  if [ ! -f "$stamp" ]; then
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
    touch "$stamp"
  fi
done

# library resources, rewritten where Debian's aapt (v1) rejects newer forms
res_args=()
packages=()
for d in "$T"/aars/*/; do
  name=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$d/res" ] || continue
  [ -n "$(ls -A "$d/res")" ] || continue
  dst="$T/aar-res/$name/res"
  if [ ! -d "$dst" ]; then
    mkdir -p "$dst"
    for sub in "$d"/res/*/; do
      s=$(basename "$sub")
      if [[ "$s" =~ -v([0-9]+) ]] && [ "${BASH_REMATCH[1]}" -ge 30 ]; then continue; fi
      cp -r "$sub" "$dst/"
    done
    find "$dst" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
    find "$dst" -name '*.xml' -path '*/layout*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  fi
  res_args+=(-S "$dst")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^co\.melvidor\.time$' | paste -sd: -)

assets=()
[ -d "$ROOT/src/main/assets" ] && assets=(-A "$ROOT/src/main/assets")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" \
  "${res_args[@]}" "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$ROOT/src/main/assets
android_custom_package=co.melvidor.time
PROPS
