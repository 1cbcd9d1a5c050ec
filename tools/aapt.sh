#!/usr/bin/env bash
# Puts each unpacked AAR's classes.jar on the class path (target/classes) and compiles the app's
# res/ together with the AARs' res/ with Debian's aapt: R.java for the app and for every library
# package, the resource package (with the app's assets) that Robolectric loads, and Robolectric's
# test_config.properties.
set -euo pipefail
target=$1; framework=$2; root=$(pwd)
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res=(-S "$root/src/main/res" -A "$root/src/main/assets"); packages=()
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    # Debian's aapt reads ids only in their long form.
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*values*' \
      -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
  fi
  if [ -f "$dir/classes.jar" ] && [ ! -f "$dir/.unzipped" ]; then
    unzip -qo "$dir/classes.jar" -d "$target/classes" && touch "$dir/.unzipped"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M "$root/src/main/AndroidManifest.xml" "${res[@]}" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=dralalio.launcher
PROPS
